/*
 * Encodes outgoing WebSocket frames on the connection's worker looper and writes them to the
 * socket channel. A packet given to send is queued as a Message; handleMessage then rebuilds
 * frameBuffer for it, dispatchMessage picks the frame type, sendBytes adds header, mask and masked
 * payload, and writeMessage drains the buffer to the channel. Any failure goes to replyHandler as
 * an error with code 1006.
 */
package com.sobot.chat.socket.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ali.fixHelper;
import com.sobot.chat.utils.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Random;

/**
 * The Frame Writer.
 * <p/>
 * Responsible for writing messages to the WebSocket Server.
 */
public class FrameWriter extends Handler {

    static {
        fixHelper.fixfunc(new int[]{7789, 7790, 7791, 7792, 7793
                , 7794, 7795, 7796, 7797, 7798});
        initStatics();
    }

    private final Random random = new Random();
    private final SocketChannel channel;
    private final Looper looper;
    private final Handler replyHandler;
    private final SocketOptions options;
    private final ByteBufferOutputStream frameBuffer;

    private static final boolean DEBUG = true;

    private static String className;

    static void initStatics() {
        className = FrameWriter.class.getName();
    }

    public FrameWriter(Looper looper, Handler replyHandler,
                       SocketChannel channel, SocketOptions options) {
        super(looper);
        this.looper = looper;
        this.replyHandler = replyHandler;
        this.channel = channel;
        this.options = options;
        // The 14 extra bytes fit the largest header: opcode byte, length byte, 8-byte extended
        // length and 4-byte mask. The default 131072 send buffer gives 131086, and growth happens
        // in 262144-byte steps.
        frameBuffer = new ByteBufferOutputStream(options.getSendBufferSize() + 14, 1024 << 8);
        LogUtils.i("created");
    }

    /**
     * Big-endian order: 300 gives 0x00, 0x00, 0x01, 0x2C.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24 & 0xFF), (byte) (value >> 16 & 0xFF), (byte) (value >> 8 & 0xFF),
                (byte) (value & 0xFF)};
    }

    protected void writeMessage(Object message) throws IOException, ChannelException {
        // Each message starts in an emptied buffer, so nothing from an earlier frame is sent
        // again.
        frameBuffer.reset();
        dispatchMessage(message);
        frameBuffer.flip();
        ByteBuffer out = frameBuffer.toByteBuffer();
        // A non-blocking channel may take only part of the bytes per call, so this loops until the
        // buffer is drained.
        while (out.hasRemaining()) {
            channel.write(out);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            writeMessage(msg.obj);
        } catch (Exception e) {
            // Errors are not thrown out of the handler thread; they go to replyHandler, which
            // treats MSG_ERROR as a close.
            handleReply(e.toString());
        }
    }

    /**
     * Frames the payload as one final, masked frame of the given opcode.
     */
    protected void sendBytes(int opcode, byte[] payload) throws IOException {
        int length = payload.length;
        // 0x80 marks the frame as final; the low bits carry the opcode.
        frameBuffer.write(0x80 | opcode);
        if (length <= 125) {
            // The 0x80 bit declares the payload masked. Example: a 300-byte payload gives 0xFE,
            // then 0x01 and 0x2C, since write(int) keeps only the low byte.
            frameBuffer.write(0x80 | length);
        } else if (length <= 0xFFFF) {
            frameBuffer.write(0x80 | 126);
            frameBuffer.write(length >> 8);
            frameBuffer.write(length);
        } else {
            frameBuffer.write(0x80 | 127);
            // The 8-byte length is four zero bytes followed by the int, which covers lengths up to
            // Integer.MAX_VALUE.
            frameBuffer.write(new byte[4]);
            frameBuffer.write(intToBytes(length));
        }
        byte[] mask = intToBytes(random.nextInt());
        frameBuffer.write(mask);
        // Byte i is XORed with mask byte i mod 4, cycling through the four random mask bytes.
        for (int i = 0; i < length; i++) {
            frameBuffer.write(payload[i] ^ mask[i % 4]);
        }
    }

    private void writeRaw(int opcode , String payload) throws IOException {
        sendBytes(opcode, payload.getBytes("UTF-8"));
    }

    private void writePing(Packet.Ping ping) throws IOException,ChannelException {
        sendBytes(9, new byte[0]);
    }

    private void writeFrame(Packet.Frame frame) throws IOException,ChannelException {
        writeRaw(1, frame.payload);
    }

    private void writeAck(Packet.Ack frame) throws IOException {
        sendBytes(10, frame.payload);
    }

    private void handleReply(Object message) {
        if (DEBUG) {
            LogUtils.i(className + " " + message);
        }
        // arg1 1006 is the close code that WebSocketConnection receives in handleError.
        replyHandler.obtainMessage(SocketClient.ChannelListener.MSG_ERROR, 1006, 0, message).sendToTarget();
    }

    public void send(Object message) {
        sendMessage(obtainMessage(0, message));
    }

    protected void dispatchMessage(Object message) throws ChannelException, IOException {
        if (message instanceof Packet.Frame) {
            writeFrame((Packet.Frame) message);
        } else if (message instanceof Packet.Ping) {
            writePing((Packet.Ping) message);
        } else if (message instanceof Packet.Ack) {
            writeAck((Packet.Ack) message);
        } else if (message instanceof Packet.Close) {
            Packet.Close close = (Packet.Close) message;
            byte[] reason = close.reason.getBytes("UTF-8");
            // The close payload is the 2-byte big-endian code, then the UTF-8 reason; code 1000
            // becomes 0x03, 0xE8.
            sendBytes(8, ByteBuffer.allocate(2 + reason.length).putShort((short) close.code).put(reason).array());
        } else {
            throw new ChannelException("unknown message " + message);
        }
    }
}
