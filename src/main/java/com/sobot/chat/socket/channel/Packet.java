package com.sobot.chat.socket.channel;

/**
 * The messages FrameWriter writes.
 */
public class Packet {
    public static class Judge {
    }

    public static class Frame {
        public final String payload;

        public Frame(String payload) {
            this.payload = payload;
        }
    }

    public static class Ack {
    }
}
