package com.sobot.chat.socket.channel;

/**
 * A failure of the socket channel.
 */
public class ChannelException extends Exception {
    public ChannelException(String message) {
        super(message);
    }
}
