/*
 * WebSocket client over a non-blocking SocketChannel. State changes run on one HandlerThread:
 * connect, send, close and every dispatch message are posted to it, and FrameWriter writes frames
 * on the same looper. A ReaderThread waits on a shared Selector, sends the upgrade request once
 * the socket is writable, then feeds read bytes to processBytes, which checks the handshake answer
 * and turns frames into handler messages. Ping timers, pong replies and close codes all come back
 * through dispatch, and handleClose chooses between auto-reconnect and the listener's onClose or
 * onFailure.
 */
package com.sobot.chat.socket.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;

import com.ali.fixHelper;
import com.sobot.chat.utils.LogUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The WebSocket Connection.
 *
 */
public class WebSocketConnection implements SocketClient {
    /**
     * Static, so one Selector, opened on the first connect, serves every instance and is never
     * closed here.
     */
    private static Selector selector;
    /**
     * A single 2048-byte read buffer, so each read takes at most 2048 bytes; longer frames are
     * assembled in payload over several reads.
     */
    private static ByteBuffer readBuffer;

    private static final boolean DEBUG = false;
    private static String className = null;

    private String host;
    private int port;
    private String path;
    protected SocketChannel channel;
    protected SocketOptions options;
    private ChannelListener listener;
    protected Handler handler;
    protected HandlerThread handlerThread;
    protected FrameWriter writer;
    private ReaderThread reader;
    /**
     * Bytes read but not yet consumed, kept across reads until a whole handshake answer or frame
     * is present.
     */
    private ReadableByteStream payload = new ReadableByteStream();
    /**
     * Set when a local disconnect is requested, so handleClose skips auto-reconnect; the next
     * connect clears it.
     */
    private boolean closing = false;
    /**
     * Counts reconnect calls since the last open, compared with options' maxRetries.
     */
    private int reconnectCount = 0;

    private int pendingId = -1;
    private int lastAckId = -1;
    /**
     * True from socket opening until the handshake answer is accepted; processBytes parses HTTP
     * headers while it is set.
     */
    private boolean connecting;
    /**
     * Set by close; any later connect throws.
     */
    private boolean closed;
    /**
     * Set on MSG_CONNECTED, read by isConnected and send, cleared by closeSocket.
     */
    private boolean connected = false;
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Pings sent since the last pong.
     */
    private int pingCount = 0;
    /**
     * The Sec-WebSocket-Accept the server must answer to this handshake's key.
     */
    private String accept;
    /**
     * Recent messages sent while not connected, kept in a LimitedQueue created with a limit of 100
     * and sent on the next open.
     */
    private LimitedQueue<String> recentMessages = new LimitedQueue<String>(100);

    static {
        fixHelper.fixfunc(new int[]{7537, 7538, 7539, 7540, 7541
                , 7542, 7543, 7544, 7545, 7546
                , 7547, 7548, 7549, 7550, 7551
                , 7552, 7553, 7554});
        initStatics();
    }

    static void initStatics() {
        className = WebSocketConnection.class.getName();
        readBuffer = ByteBuffer.allocate(2048);
    }

    public WebSocketConnection() {
        LogUtils.i("WebSocketConnection created");
        initialize();
        connecting = false;
        closed = false;
    }

    /**
     * Attempt to connect to a WebSocket server.
     */
    @Override
    public void connect(String host, int port, String path, ChannelListener listener)
            throws ChannelException {
        // Uses default SocketOptions, whose maxRetries is 0, so handleClose never reconnects by
        // itself on this path.
        connect(host, port, path, listener, new SocketOptions());
    }

    /**
     * Opens the socket on the handler thread, after closing any previous one.
     */
    @Override
    public void connect(String host, int port, String path, ChannelListener listener,
                               SocketOptions options) throws ChannelException {
        // Checked on the caller's thread; the socket work itself is posted, so this returns before
        // any connecting happens.
        if (closed) {
            throw new ChannelException("connection closed");
        }
        this.host = host;
        this.port = port;
        this.path = path;
        this.listener = listener;
        this.options = options;
        handler.post(() -> {
            // Stops any previous reader and channel and drops leftover bytes first, so old data
            // cannot mix with the new handshake.
            closeSocket();
            closing = false;
            connecting = true;
            payload.reset();
            try {
                channel = SocketChannel.open();
                Socket socket = channel.socket();
                socket.setTcpNoDelay(options.isTcpNoDelay());
                socket.setKeepAlive(options.isKeepAlive());
                socket.setReuseAddress(options.isReuseAddress());
                socket.setSendBufferSize(options.getSendBufferSize());
                socket.setReceiveBufferSize(options.getReceiveBufferSize());
                // Non-blocking mode lets connect return at once; finishConnect in handleKey
                // completes it.
                channel.configureBlocking(false);
                channel.connect(new InetSocketAddress(host, port));
                writer = new FrameWriter(handlerThread.getLooper(), handler, channel, options);
                if (selector == null) {
                    selector = Selector.open();
                }
                // OP_CONNECT fires when the connection completes and OP_WRITE once it can send,
                // which is when handleKey writes the upgrade request.
                channel.register(selector, SelectionKey.OP_CONNECT | SelectionKey.OP_WRITE);
                reader = new ReaderThread();
                reader.start();
            } catch (Exception e) {
                // A setup failure closes with 1006 through handleClose, ending in onFailure unless
                // a retry is left.
                handleError(1006, e.toString());
            }
        });
    }

    /**
     * Closes the connection with the given close code and reason.
     */
    @Override
    public void reportError(int code, String error) {
        // Goes through the handler, so it runs after work already queued; MSG_DISCONNECTED marks
        // closing, which blocks auto-reconnect.
        handler.obtainMessage(ChannelListener.MSG_DISCONNECTED, code, 0, error).sendToTarget();
    }

    public void reconnect() {
        reconnectCount++;
        try {
            // Reuses the last host, port, path, listener and options; only a closed connection
            // throws here.
            connect(host, port, path, listener, options);
        } catch (ChannelException e) {
            LogUtils.i(className + " " + e.getMessage());
        }
    }

    @Override
    public void close() {
        disconnect();
        // disconnect only queues MSG_DISCONNECTED and release posts quit after it, so the close
        // frame goes out before the thread stops.
        closed = true;
        release();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void disconnect() {
        reportError(1000, "");
    }

    /**
     * Sends a text message, or keeps it for the next open while not connected.
     */
    @Override
    public void send(String message) {
        handler.post(() -> {
            // Checked on the handler thread, where connected changes, so the choice matches the
            // current state.
            if (connected) {
                writer.send(new Packet.Frame(message));
            } else {
                recentMessages.add(message);
            }
        });
    }

    /**
     * Create and launch the message handler HandlerThread.
     */
    protected void initialize() {
        handlerThread = new HandlerThread(className);
        handlerThread.start();
        handler = new ConnectionHandler(this, handlerThread.getLooper());
    }

    protected void release() {
        handler.post(handlerThread::quit);
    }

    /**
     * Handle all messages sent to this connection.
     */
    protected void dispatch(Object msg) {
        Message message = (Message) msg;
        switch (message.what) {
            case ChannelListener.MSG_CONNECTED:
                connected = true;
                reconnectCount = 0;
                startPing();
                // Messages kept while down go out first, in queue order, before onOpen tells the
                // listener.
                while (!recentMessages.isEmpty()) {
                    writer.send(new Packet.Frame(recentMessages.remove()));
                }
                listener.onOpen();
                break;
            case ChannelListener.MSG_RECEIVED:
                listener.onMessage((String) message.obj);
                break;
            case ChannelListener.MSG_PING:
                if (!connected) {
                    break;
                }
                // With the default readTimeout of 6000 ms, ticks come at 6, 12 and 18 s; two
                // unanswered pings are allowed, and the third tick closes with 1006 instead.
                if (++pingCount > 2) {
                    handleError(1006, "no pong");
                } else {
                    writer.send(new Packet.Ping());
                }
                break;
            case ChannelListener.MSG_PONG:
                pingCount = 0;
                break;
            case ChannelListener.MSG_DISCONNECTED:
                // No break: a local disconnect is a close that also blocks reconnect.
                closing = true;
            case ChannelListener.MSG_CLOSE:
                if (connected) {
                    try {
                        // writeMessage runs at once instead of being queued, so the close frame is
                        // written before handleClose shuts the channel.
                        writer.writeMessage(new Packet.Close(message.arg1, (String) message.obj));
                    } catch (Exception e) {
                        LogUtils.i(className + " " + e);
                    }
                }
                handleClose(message.arg1, (String) message.obj);
                break;
            case ChannelListener.MSG_ERROR:
                handleError(message.arg1, (String) message.obj);
                break;
        }
    }

    /**
     * Reads the handshake answer, then whole frames, from the bytes gathered so far.
     */
    private void processBytes(int cnt) throws IOException {
        // Runs on the ReaderThread; loops until the gathered bytes hold no complete handshake
        // answer or frame.
        payload.write(readBuffer.array(), 0, cnt);
        while (true) {
            byte[] b = payload.getBytes();
            int size = payload.size();
            int used;
            if (connecting) {
                String head = new String(b, 0, size, "ISO-8859-1");
                // indexOf returns -1 until the blank line ending the headers arrives, giving 3,
                // which is below 4.
                used = head.indexOf("\r\n\r\n") + 4;
                if (used < 4) {
                    return;
                }
                String got = null;
                for (String line : head.substring(0, used).split("\r\n")) {
                    // The header name is compared case-insensitively over its 21 characters, and
                    // the value after it is trimmed.
                    if (line.regionMatches(true, 0, "Sec-WebSocket-Accept:", 0, 21)) {
                        got = line.substring(21).trim();
                    }
                }
                // The status must be 101 and the accept value must match the one computed for this
                // request's key.
                if (!head.startsWith("HTTP/1.1 101") || !accept.equals(got)) {
                    throw new IOException("handshake refused");
                }
                // Bytes after the headers stay in payload, and the loop goes on to parse them as
                // frames.
                connecting = false;
                handler.sendEmptyMessage(ChannelListener.MSG_CONNECTED);
            } else {
                // The low 7 bits of byte 1 give the length, or 126 or 127 for a 2- or 8-byte
                // extended length; fewer than 2 bytes leaves start 2 and returns. Example: 0x81
                // 0x05 "hello" gives length 5, start 2, used 7.
                long length = size < 2 ? 0 : b[1] & 0x7F;
                int start = length == 126 ? 4 : length == 127 ? 10 : 2;
                if (size < start) {
                    return;
                }
                if (length == 126) {
                    length = (b[2] & 0xFF) << 8 | b[3] & 0xFF;
                } else if (length == 127) {
                    length = ByteBuffer.wrap(b, 2, 8).getLong();
                }
                int mask = start;
                // A set mask bit means a 4-byte key sits at offset mask and the data starts after
                // it.
                if ((b[1] & 0x80) != 0) {
                    start += 4;
                }
                if (size < start + length) {
                    return;
                }
                used = start + (int) length;
                byte[] data = Arrays.copyOfRange(b, start, used);
                // Runs only for masked frames, since only then is mask below start.
                for (int i = 0; mask < start && i < data.length; i++) {
                    data[i] ^= b[mask + i % 4];
                }
                // Opcodes other than 1, 8, 9 and 10 are consumed with no effect.
                int opcode = b[0] & 0x0F;
                if (opcode == 1) {
                    handler.obtainMessage(ChannelListener.MSG_RECEIVED, new String(data, "UTF-8")).sendToTarget();
                } else if (opcode == 8) {
                    boolean coded = data.length >= 2;
                    // A close frame with fewer than 2 data bytes reports 1005 and an empty reason.
                    handler.obtainMessage(ChannelListener.MSG_CLOSE, coded ? (data[0] & 0xFF) << 8 | data[1] & 0xFF : 1005,
                            0, coded ? new String(data, 2, data.length - 2, "UTF-8") : "").sendToTarget();
                } else if (opcode == 9) {
                    // A ping is answered with a pong carrying the same data, queued on the writer.
                    writer.send(new Packet.Ack(data));
                } else if (opcode == 10) {
                    handler.sendEmptyMessage(ChannelListener.MSG_PONG);
                }
            }
            // Moves the unconsumed tail to the start of payload; System.arraycopy handles the
            // overlap, since b is the stream's own array.
            payload.reset();
            payload.write(b, used, size - used);
        }
    }

    private void handleKey(SelectionKey key) throws IOException, CancelledKeyException {
        if (key.isConnectable()) {
            // Because of the else-if chain, connect, write and read are handled in separate select
            // rounds.
            channel.finishConnect();
        } else if (key.isWritable()) {
            // Interest switches to read first, so the upgrade request is sent only once.
            key.interestOps(SelectionKey.OP_READ);
            byte[] nonce = new byte[16];
            new Random().nextBytes(nonce);
            // 16 random bytes encode to a 24-character key; accept is the Base64 SHA-1 of that key
            // plus the fixed WebSocket GUID, as the handshake requires.
            String handshakeKey = Base64.encodeToString(nonce, Base64.NO_WRAP);
            try {
                accept = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(
                        (handshakeKey + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes("UTF-8")), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            byte[] request = ("GET " + path + " HTTP/1.1\r\nHost: " + host + ":" + port
                    + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Key: " + handshakeKey
                    + "\r\nSec-WebSocket-Version: 13\r\n\r\n").getBytes("UTF-8");
            writeBytes(request, 0, request.length);
        } else if (key.isReadable()) {
            readBuffer.clear();
            int count = channel.read(readBuffer);
            // -1 means end of stream; the IOException becomes MSG_ERROR 1006 in ReaderThread.
            if (count < 0) {
                throw new IOException("closed by server");
            }
            processBytes(count);
        }
    }

    private void writeBytes(byte[] data, int offset, int length) throws IOException {
        ByteBuffer out = ByteBuffer.wrap(data, offset, length);
        // A non-blocking write may send only part of the buffer, so this loops until all of it is
        // sent.
        while (out.hasRemaining()) {
            channel.write(out);
        }
    }

    /**
     * Closes the socket once; tells the listener unless a retry of options' maxRetries is left.
     * A socket that never opened is a failure.
     */
    private void handleClose(int code, String reason) {
        // Read before closeSocket clears connected, to tell a lost session from a failed attempt.
        boolean open = connected;
        if (channel == null) {
            return;
        }
        closeSocket();
        // closing comes from a local disconnect; with maxRetries 0 the count check always fails
        // and the listener is called.
        if (!closing && options.isAutoReconnect() && reconnectCount < options.getMaxRetries()) {
            reconnect();
        } else if (open) {
            listener.onClose(code, reason);
        } else {
            listener.onFailure();
        }
    }

    private void handleError(int code, String error) {
        LogUtils.i(className + " " + code + " " + error);
        handleClose(code, error);
    }

    private void closeSocket() {
        stopPing();
        if (reader != null) {
            // shutdown wakes the selector so the old reader leaves select and ends.
            reader.shutdown();
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                LogUtils.i(className + " " + e);
            }
        }
        reader = null;
        channel = null;
        connected = false;
        connecting = false;
    }

    /**
     * Pings every readTimeout while open.
     */
    private void startPing() {
        stopPing();
        pingCount = 0;
        timer = new Timer();
        timerTask = new PingTask(this);
        // First ping after readTimeout ms, then one every readTimeout ms.
        timer.schedule(timerTask, options.getReadTimeout(), options.getReadTimeout());
    }

    private void stopPing() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
    }

    private class ReaderThread extends Thread {
        static {
            fixHelper.fixfunc(new int[]{10161, 10162});
        }

        private boolean running = true;

        public void shutdown() {
            running = false;
            selector.wakeup();
        }

        @Override
        public void run() {
            try {
                while (running) {
                    selector.select();
                    Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                    while (running && keys.hasNext()) {
                        SelectionKey key = keys.next();
                        // Removed first, since the selector never clears its selected keys by
                        // itself.
                        keys.remove();
                        handleKey(key);
                    }
                }
            } catch (Exception e) {
                // Errors raised after shutdown, such as from the channel being closed, are not
                // reported.
                if (running) {
                    handler.obtainMessage(ChannelListener.MSG_ERROR, 1006, 0, e.toString()).sendToTarget();
                }
            }
        }
    }
}
