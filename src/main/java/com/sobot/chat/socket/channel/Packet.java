package com.sobot.chat.socket.channel;

/**
 * The messages FrameWriter writes: Ping a ping, Frame a text message, Ack the pong to a ping,
 * Close a close frame.
 */
public class Packet {
    public static class Ping {
    }

    public static class Frame {
        public final String payload;

        public Frame(String payload) {
            this.payload = payload;
        }
    }

    public static class Ack {
        public final byte[] payload;

        public Ack(byte[] payload) {
            this.payload = payload;
        }
    }

    public static class Close {
        public final int code;
        public final String reason;

        public Close(int code, String reason) {
            this.code = code;
            this.reason = reason;
        }
    }
}
