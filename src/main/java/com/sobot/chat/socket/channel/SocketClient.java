/*
 * Contract between SobotTCPServer and the socket implementation: connect with host, port, path and
 * listener, send text, report close codes and query state; the listener receives open, message,
 * close and failure callbacks.
 */
package com.sobot.chat.socket.channel;

public interface SocketClient {
    void connect(String host, int port, String path, ChannelListener channelListener) throws ChannelException;

    void connect(String host, int port, String path, ChannelListener channelListener, SocketOptions options)
            throws ChannelException;

    void reportError(int code, String error);

    void disconnect();

    void close();

    boolean isConnected();

    void send(String message);

    interface ChannelListener {
        /**
         * Message.what codes handled on the connection's handler thread; MSG_ERROR also reaches it
         * from FrameWriter.
         */
        static final int MSG_CONNECTED = 1;
        static final int MSG_DISCONNECTED = 2;
        static final int MSG_RECEIVED = 3;
        static final int MSG_ERROR = 4;
        static final int MSG_PING = 5;
        static final int MSG_PONG = 6;
        static final int MSG_CLOSE = 7;

        /**
         * Called once the Socket Connection is established.
         */
        void onOpen();

        void onMessage(String payload);

        void onClose(int code, String reason);

        void onFailure();
    }
}
