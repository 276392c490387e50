/*
 * Stand-in of the chat part's long-connection server, the WebSocket server that SobotTCPServer
 * connects to, on 127.0.0.1. The protocol (handshake, frames, answering pings, close) is handed on
 * to Java-WebSocket. A client is known by the uid in its request path; what clients send is kept
 * in received as "uid: text", and push sends a message to a client as the chat's other side does.
 */
package stubchat;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatServer extends WebSocketServer {
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Listens on the port (0 for any free one) before returning. */
    public static ChatServer start(int port) throws InterruptedException {
        ChatServer server = new ChatServer(port);
        server.start();
        server.started.await();
        return server;
    }

    public void push(String uid, String text) {
        for (WebSocket conn : getConnections()) {
            if (uid.equals(conn.getAttachment())) {
                conn.send(text);
            }
        }
    }

    /** Closes the uid's connections with the close code and reason. */
    public void drop(String uid, int code, String reason) {
        for (WebSocket conn : getConnections()) {
            if (uid.equals(conn.getAttachment())) {
                conn.close(code, reason);
            }
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("uid=")) {
                conn.setAttachment(URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8));
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(conn.getAttachment() + ": " + message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
