package com.sobot.chat.socket.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ali.fixHelper;
import com.sobot.chat.utils.LogUtils;

import java.io.IOException;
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
        // Runs in the static initializer, so className is set before any instance exists.
        initStatics();
    }

    private final Random random = new Random();
    private final SocketChannel channel;
    private final Looper looper;
    private final Handler replyHandler;
    private final SocketOptions options;
    private final ByteBufferOutputStream frameBuffer;

    private static final boolean DEBUG = true;

    private static String className = null;

    static void initStatics() {
        className = FrameWriter.class.getName();
    }

    /**
     * Messages posted here run on the given looper's thread. options must be non-null, because its
     * send buffer size is read during construction.
     */
    public FrameWriter(Looper looper, Handler replyHandler,
                       SocketChannel channel, SocketOptions options) {
        super(looper);
        this.looper = looper;
        this.replyHandler = replyHandler;
        this.channel = channel;
        this.options = options;
        // Capacity is the send buffer size plus 14. With default options that is 131072 + 14 =
        // 131086 bytes. The growth chunk is 1024 << 8 = 262144 bytes.
        frameBuffer = new ByteBufferOutputStream(options.getSendBufferSize() + 14, 1024 << 8);
        LogUtils.i("created");
    }

    /**
     * Big-endian encoding, most significant byte first. 0x01020304 gives {1, 2, 3, 4}, and -1
     * gives four bytes of 0xFF.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24 & 0xFF), (byte) (value >> 16 & 0xFF), (byte) (value >> 8 & 0xFF),
                (byte) (value & 0xFF)};
    }

    protected native void writeMessage(Object message) throws IOException, ChannelException ;

    @Override
    public native void handleMessage(Message msg);

    protected native void sendBytes(int packetType, byte[] payload) throws IOException;

    private native void writeRaw(int type , String payload) throws IOException;

    private native void writeJudge(Packet.Judge judge) throws IOException,ChannelException;

    private native void writeFrame(Packet.Frame frame) throws IOException,ChannelException;

    private native void writeAck(Packet.Ack frame) throws IOException;

    private native void handleReply(Object message);

    public native void send(Object message);

    protected native void dispatchMessage(Object message) throws ChannelException, IOException ;
}
