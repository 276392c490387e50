/*
 * OutputStream over a direct ByteBuffer: writes fill it from position 0, flip prepares it for
 * draining to a channel, and reset brings it back to empty at its starting capacity. When a write
 * finds too little room, the buffer is replaced by one chunkSize larger, with the bytes written so
 * far copied over.
 */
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
        this(1024 << 7, 1024 << 6);
    }

    /**
     * Create a buffer with an initial capacity.
     */
    public ByteBufferOutputStream(int initialCapacity, int chunkSize) {
        this.initialCapacity = initialCapacity;
        this.chunkSize = chunkSize;
        buffer = ByteBuffer.allocateDirect(this.initialCapacity);
        buffer.clear();
    }

    public Buffer clear() {
        return buffer.clear();
    }

    public Buffer flip() {
        return buffer.flip();
    }

    /**
     * @return the ByteBuffer backing this stream.
     */
    public ByteBuffer toByteBuffer() {
        return buffer;
    }

    public void reset() throws IOException {
        // A buffer grown by earlier writes is swapped for a fresh one of initialCapacity, so one
        // large message does not keep the larger allocation.
        if (buffer.capacity() > initialCapacity) {
            buffer = ByteBuffer.allocateDirect(initialCapacity);
        }
        buffer.clear();
    }

    /**
     * @return the current size of the stream.
     */
    public int size() {
        // Meaningful only while writing; after flip, position counts bytes drained instead.
        return buffer.position();
    }

    /**
     * Grow the buffer by an additional capacity.
     */
    public void grow(int additionalCapacity) {
        ByteBuffer grown = ByteBuffer.allocateDirect(buffer.capacity() + additionalCapacity);
        // Flip limits the copy to the bytes written so far, and the new buffer's position ends
        // after them, ready for more writes. Example: a full 131072-byte buffer plus 65536 gives
        // 196608 capacity at position 131072.
        buffer.flip();
        grown.put(buffer);
        buffer = grown;
    }

    @Override
    public void write(int data) throws IOException {
        if (!buffer.hasRemaining()) {
            grow(chunkSize);
        }
        buffer.put((byte) data);
    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // Grows as many chunks as needed: with 100 bytes free and chunks of 65536, a 200000-byte
        // write grows four times, to 262244 bytes free.
        while (buffer.remaining() < length) {
            grow(chunkSize);
        }
        buffer.put(data, offset, length);
    }

    public void writeString(String data) throws IOException {
        write(data.getBytes("UTF-8"));
    }
}
