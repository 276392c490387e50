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
    public int getSendBufferSize() {
        return sendBufferSize;
    }

    /**
     * @param sendBufferSize
     *         the sendBufferSize to set
     */
    public void setSendBufferSize(int sendBufferSize) {
        this.sendBufferSize = sendBufferSize;
    }

    /**
     * @return the receiveBufferSize
     */
    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    /**
     * @param receiveBufferSize
     *         the receiveBufferSize to set
     */
    public void setReceiveBufferSize(int receiveBufferSize) {
        this.receiveBufferSize = receiveBufferSize;
    }

    /**
     * @return the tcpNoDelay
     */
    public boolean isTcpNoDelay() {
        return tcpNoDelay;
    }

    /**
     * @param tcpNoDelay
     *         the tcpNoDelay to set
     */
    public void setTcpNoDelay(boolean tcpNoDelay) {
        this.tcpNoDelay = tcpNoDelay;
    }

    /**
     * @return the keepAlive
     */
    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * @param keepAlive
     *         the keepAlive to set
     */
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /**
     * @return the connectTimeout
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * @param connectTimeout
     *         the connectTimeout to set
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * @return the reuseAddress
     */
    public boolean isReuseAddress() {
        return reuseAddress;
    }

    /**
     * @param reuseAddress
     *         the reuseAddress to set
     */
    public void setReuseAddress(boolean reuseAddress) {
        this.reuseAddress = reuseAddress;
    }

    /**
     * @return the autoReconnect
     */
    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    /**
     * @param autoReconnect
     *         the autoReconnect to set
     */
    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    /**
     * @return the maxRetries
     */
    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * @param maxRetries
     *         the maxRetries to set
     */
    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * @return the readTimeout
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * @param readTimeout
     *         the readTimeout to set
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

}
