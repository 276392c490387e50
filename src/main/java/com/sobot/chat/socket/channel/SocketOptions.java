package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

public class SocketOptions {
    private int sendBufferSize;
    private int receiveBufferSize;
    private boolean tcpNoDelay;
    private boolean keepAlive;
    private int connectTimeout;
    private int readTimeout;
    private boolean reuseAddress;
    // 自动重连
    private boolean autoReconnect;
    // 连接失败后重连次数
    private int maxRetries;

    static {
        fixHelper.fixfunc(new int[]{7711, 7712, 7713, 7714, 7715
                , 7716, 7717, 7718, 7719, 7720
                , 7721, 7722, 7723, 7724, 7725
                , 7726, 7727, 7728});
    }

    /**
     * 0x20000 is 131072 bytes for each socket buffer. tcpNoDelay false leaves Nagle's algorithm
     * on, and keepAlive and reuseAddress start enabled.
     */
    public SocketOptions() {
        sendBufferSize = 0x20000;
        receiveBufferSize = 0x20000;
        tcpNoDelay = false;
        keepAlive = true;
        // Timeouts are plain ints with no unit stated here: connectTimeout is 200 and readTimeout
        // is 6000.
        connectTimeout = 200;
        readTimeout = 6000;
        reuseAddress = true;
        autoReconnect = true;
        maxRetries = 0;
    }

    /**
     * Copies every field. A null argument throws NullPointerException. All fields are primitives,
     * so later changes to either object never affect the other.
     */
    public SocketOptions(SocketOptions options) {
        sendBufferSize = options.sendBufferSize;
        receiveBufferSize = options.receiveBufferSize;
        tcpNoDelay = options.tcpNoDelay;
        keepAlive = options.keepAlive;
        connectTimeout = options.connectTimeout;
        readTimeout = options.readTimeout;
        reuseAddress = options.reuseAddress;
        autoReconnect = options.autoReconnect;
        maxRetries = options.maxRetries;
    }

    /**
     * @return the sendBufferSize
     */
    public native int getSendBufferSize();

    /**
     * @param sendBufferSize
     *         the sendBufferSize to set
     */
    public native void setSendBufferSize(int sendBufferSize);

    /**
     * @return the receiveBufferSize
     */
    public native int getReceiveBufferSize();

    /**
     * @param receiveBufferSize
     *         the receiveBufferSize to set
     */
    public native void setReceiveBufferSize(int receiveBufferSize);

    /**
     * @return the tcpNoDelay
     */
    public native boolean isTcpNoDelay();

    /**
     * @param tcpNoDelay
     *         the tcpNoDelay to set
     */
    public native void setTcpNoDelay(boolean tcpNoDelay);

    /**
     * @return the keepAlive
     */
    public native boolean isKeepAlive();

    /**
     * @param keepAlive
     *         the keepAlive to set
     */
    public native void setKeepAlive(boolean keepAlive);

    /**
     * @return the connectTimeout
     */
    public native int getConnectTimeout();

    /**
     * @param connectTimeout
     *         the connectTimeout to set
     */
    public native void setConnectTimeout(int connectTimeout);

    /**
     * @return the reuseAddress
     */
    public native boolean isReuseAddress();

    /**
     * @param reuseAddress
     *         the reuseAddress to set
     */
    public native void setReuseAddress(boolean reuseAddress);

    /**
     * @return the autoReconnect
     */
    public native boolean isAutoReconnect();

    /**
     * @param autoReconnect
     *         the autoReconnect to set
     */
    public native void setAutoReconnect(boolean autoReconnect);

    /**
     * @return the maxRetries
     */
    public native int getMaxRetries();

    /**
     * @param maxRetries
     *         the maxRetries to set
     */
    public native void setMaxRetries(int maxRetries);

    /**
     * @return the readTimeout
     */
    public native int getReadTimeout();

    /**
     * @param readTimeout
     *         the readTimeout to set
     */
    public native void setReadTimeout(int readTimeout);

}
