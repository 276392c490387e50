package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A simple ByteBuffer-backed output stream, with optional growth.
 */
public class ByteBufferOutputStream extends OutputStream {
    private ByteBuffer buffer;
    private final int initialCapacity;
    private final int chunkSize;

    static {
        fixHelper.fixfunc(new int[]{7235, 7236, 7237, 7238, 7239
                , 7240, 7241, 7242, 7243, 7244});
    }

    /**
     * Construct with initial capacity of 131072, chunk size of 65536.
     */
    public ByteBufferOutputStream() {
        // 1024 << 7 is 131072 bytes of initial capacity, and 1024 << 6 is 65536 bytes per growth
        // chunk.
        this(1024 << 7, 1024 << 6);
    }

    /**
     * Create a buffer with an initial capacity.
     */
    public ByteBufferOutputStream(int initialCapacity, int chunkSize) {
        this.initialCapacity = initialCapacity;
        this.chunkSize = chunkSize;
        // A direct buffer lives outside the Java heap and can be written to a channel without an
        // extra copy. It offers no accessible backing array.
        buffer = ByteBuffer.allocateDirect(this.initialCapacity);
        buffer.clear();
    }

    public native Buffer clear();

    public native Buffer flip();

    /**
     * @return the ByteBuffer backing this stream.
     */
    public native ByteBuffer toByteBuffer();

    public native void reset() throws IOException;

    /**
     * @return the current size of the stream.
     */
    public native int size();

    /**
     * Grow the buffer by an additional capacity.
     */
    public native void grow(int additionalCapacity);

    @Override
    public native void write(int data) throws IOException;

    @Override
    public native void write(byte[] data) throws IOException;

    @Override
    public native void write(byte[] data, int offset, int length) throws IOException;

    public native void writeString(String data) throws IOException;
}
