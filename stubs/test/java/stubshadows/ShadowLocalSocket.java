/*
 * Stand-in for Android's local sockets, which Robolectric does not run: filesystem-namespace sockets
 * through the JDK's Unix-domain channels. The JDK passes no descriptors, so none are sent or received.
 */
package stubshadows;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    /** Bound sockets by the descriptor that LocalServerSocket takes. */
    static final Map<FileDescriptor, ServerSocketChannel> BOUND = new ConcurrentHashMap<>();
    SocketChannel channel;
    private ServerSocketChannel server;
    private final FileDescriptor fd = new FileDescriptor();

    /** A socket path has room for 107 bytes: a longer one is reached through a short link to its folder. */
    static UnixDomainSocketAddress address(String name) throws IOException {
        Path path = Path.of(name), link = Path.of("/tmp", "ls" + Integer.toHexString(path.getParent().hashCode()));
        if (name.length() < 100) return UnixDomainSocketAddress.of(path);
        try {
            Files.createSymbolicLink(link, path.getParent()).toFile().deleteOnExit();
        } catch (FileAlreadyExistsException e) {
            // made before
        }
        return UnixDomainSocketAddress.of(link.resolve(path.getFileName()));
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        channel = SocketChannel.open(address(endpoint.getName()));
    }

    @Implementation
    protected void bind(LocalSocketAddress address) throws IOException {
        server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(address(address.getName()));
        BOUND.put(fd, server);
    }

    @Implementation
    protected FileDescriptor getFileDescriptor() {
        return fd;
    }

    @Implementation
    protected InputStream getInputStream() {
        return Channels.newInputStream(channel);
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return Channels.newOutputStream(channel);
    }

    @Implementation
    protected void setFileDescriptorsForSend(FileDescriptor[] fds) {
    }

    @Implementation
    protected FileDescriptor[] getAncillaryFileDescriptors() {
        return null;
    }

    @Implementation
    protected void close() throws IOException {
        if (channel != null) channel.close();
    }
}
