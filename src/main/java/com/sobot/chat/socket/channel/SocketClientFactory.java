package com.sobot.chat.socket.channel;

/**
 * Makes the socket client used by SobotTCPServer.
 */
public class SocketClientFactory {
    public static SocketClient getClient() {
        return new WebSocketConnection();
    }
}
