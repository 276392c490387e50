package com.sobot.chat.socket.channel;

import android.os.Handler;
import android.os.HandlerThread;

import com.ali.fixHelper;
import com.sobot.chat.utils.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The WebSocket Connection.
 *
 */
public class WebSocketConnection implements SocketClient {
    /**
     * Static fields are shared by every instance in the process. One selector and one 2048-byte
     * heap read buffer serve all connections.
     */
    private static Selector selector;
    private static ByteBuffer readBuffer;

    private static final boolean DEBUG = false;
    private static String className = null;

    private String host;
    private int port;
    private String origin;
    protected SocketChannel channel;
    protected SocketOptions options;
    private ChannelListener listener;
    protected Handler handler;
    protected HandlerThread handlerThread;
    protected FrameWriter writer;
    private ReaderThread reader;
    private ReadableByteStream payload = new ReadableByteStream();
    private boolean closing = false;
    private int reconnectCount = 0;

    /**
     * Both ids start at -1, below any non-negative id.
     */
    private int pendingId = -1;
    private int lastAckId = -1;
    private boolean connecting;
    private boolean closed;
    private boolean connected = false;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private int pingCount = 0;
    /**
     * Recent messages, kept in a LimitedQueue created with a limit of 100.
     */
    private LimitedQueue<String> recentMessages = new LimitedQueue<String>(100);

    static {
        fixHelper.fixfunc(new int[]{7537, 7538, 7539, 7540, 7541
                , 7542, 7543, 7544, 7545, 7546
                , 7547, 7548, 7549, 7550, 7551
                , 7552, 7553, 7554});
        // initStatics runs in the static initializer, so className and readBuffer are set before
        // any constructor runs.
        initStatics();
    }

    static void initStatics() {
        className = WebSocketConnection.class.getName();
        readBuffer = ByteBuffer.allocate(2048);
    }

    public WebSocketConnection() {
        LogUtils.i("WebSocketConnection created");
        // initialize runs first. The flag assignments after it overwrite whatever it may have left
        // in connecting or closed.
        initialize();
        connecting = false;
        closed = false;
    }

    /**
     * Attempt to connect to a WebSocket server.
     */
    @Override
    public native void connect(String host, int port, String origin, ChannelListener listener)
            throws ChannelException;

    @Override
    public native void connect(String host, int port, String origin, ChannelListener listener,
                               SocketOptions options) throws ChannelException;

    @Override
    public native void reportError(int code, String error);

    public native void reconnect();

    @Override
    public native void close();

    @Override
    public native boolean isConnected();

    @Override
    public native void disconnect();

    /**
     * Create and launch the message handler HandlerThread.
     */
    protected native void initialize();

    protected native void release();

    /**
     * Handle all messages sent to this connection.
     */
    protected native void dispatch(Object msg);

    private native void processBytes(int cnt) throws IOException;

    private native void handleKey(SelectionKey key) throws IOException, CancelledKeyException;

    private native void writeBytes(byte[] data, int offset, int length) throws IOException;

    private native void handleClose(int code, String reason);

    private native void handleError(int code, String error);

    private native void closeSocket();

    private native void startPing();

    private native void stopPing();

    /**
     * Reader loop on its own thread, separate from the HandlerThread that handles dispatch.
     */
    private class ReaderThread extends Thread {
        static {
            fixHelper.fixfunc(new int[]{10161, 10162});
        }

        private boolean running = true;

        public native void shutdown();

        @Override
        public native void run();
    }
}
