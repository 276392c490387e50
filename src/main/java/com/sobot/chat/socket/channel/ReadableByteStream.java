package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The ReadableByteStream will write bytes as usual. The entire stream can
 * be transformed into an input stream for reading.
 *
 */
public class ReadableByteStream extends ByteArrayOutputStream {
    static {
        fixHelper.fixfunc(new int[]{7370, 7371});
    }

    /**
     * Keeps ByteArrayOutputStream's default starting capacity of 32 bytes.
     */
    public ReadableByteStream() {
    }

    /**
     * size is only the starting capacity and the stream still grows. A negative size throws
     * IllegalArgumentException.
     */
    public ReadableByteStream(int size) {
        super(size);
    }

    public byte[] getBytes() {
        return buf;
    }

    /**
     * Return a stream that can be read from. Do not write to this stream while
     * its being read or the new data will be included in the read.
     */
    public InputStream toInputStream() {
        return new ByteArrayInputStream(buf, 0, count);
    }
}
