/*
 * Tests the chat socket layer at three depths. The bound service is run end to end against a local
 * chat server. WebSocketConnection and FrameWriter are run over real loopback sockets. The binder
 * proxy and LimitedQueue are tested on their own. Service tests read the events queue that
 * ChatExample.bind fills, and connection tests read the got queue that the listener fills.
 * tearDown disconnects and stops the server after every test, even a failed one.
 */
package com.sobot.chat.socket.channel;

import static com.sobot.chat.socket.channel.ChatExample.await;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.sobot.chat.socket.aidl.SobotIService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import stubchat.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> got = new LinkedBlockingQueue<>();
    /**
     * Records each callback as a string so tests can poll them in order. A close is recorded as
     * "code reason" and a failure as "failure".
     */
    private final SocketClient.ChannelListener listener = new SocketClient.ChannelListener() {
        public void onOpen() { got.add("open"); }
        public void onMessage(String payload) { got.add(payload); }
        public void onClose(int code, String reason) { got.add(code + " " + reason); }
        public void onFailure() { got.add("failure"); }
    };
    private ChatServer chat;
    private SobotIService service;

    @After
    public void tearDown() throws Exception {
        // Not every test binds a service or starts a server, so both fields may be null here.
        if (service != null) {
            service.disconnect();
        }
        if (chat != null) {
            chat.stop();
        }
    }

    @Test
    public void serviceConnectsSendsReceivesAndDisconnects() throws Exception {
        chat = ChatServer.start(0);
        service = ChatExample.bind(events);
        service.connect("127.0.0.1", "key", "u1", chat.getPort(), "tok");
        // Connecting is asynchronous, so isConnected is checked only after the "open" event.
        await(events, "open");
        assertTrue(service.isConnected());
        service.sendMessage("hello");
        // The server prefixes each received line with the sender's uid, here "u1: ".
        assertEquals("u1: hello", chat.received.poll(5, SECONDS));
        chat.push("u1", "hi");
        assertEquals("hi", await(events, "message"));
        service.disconnect();
        await(events, "close");
        assertFalse(service.isConnected());
    }

    @Test
    public void serviceReconnectsOnItsTimerCountingTries() throws Exception {
        chat = ChatServer.start(0);
        int port = chat.getPort();
        service = ChatExample.bind(events);
        service.connect("127.0.0.1", "key", "u1", port, "tok");
        await(events, "open");
        // Stopping the server drops the link. The expected sequence is close, then reconnect with
        // try count "1", then failure, then further tries.
        chat.stop();
        await(events, "close");
        assertEquals("1", await(events, "reconnect"));
        await(events, "failure");
        // Restarts on the same port so that a later timed try can reach it.
        chat = ChatServer.start(port);
        // a slow machine may spend one more try before the server listens again
        assertTrue(Integer.parseInt(await(events, "reconnect")) >= 2);
        await(events, "open");
        assertTrue(service.isConnected());
    }

    @Test
    public void exchangesEachFrameLengthAnswersPingsAndTakesTheServersClose() throws Exception {
        chat = ChatServer.start(0);
        WebSocketConnection conn = new WebSocketConnection();
        SocketOptions options = new SocketOptions();
        // With a 200 ms read timeout, the 1 s sleep below spans several timeouts, and the
        // connection must still report connected afterwards.
        options.setReadTimeout(200);
        // Sends before connecting. The server's "u2: early" shows the message was held and
        // delivered after the handshake.
        conn.send("early");
        conn.connect("127.0.0.1", chat.getPort(), "/?uid=u2", listener, options);
        assertEquals("open", got.poll(5, SECONDS));
        assertEquals("u2: early", chat.received.poll(5, SECONDS));
        // These lengths sit at the edges of the WebSocket payload length forms: up to 125 in the
        // 7-bit field, 126 to 65535 with a 16-bit extension, and above that with a 64-bit
        // extension.
        for (int n : new int[]{125, 126, 65535, 65536}) {
            // "é" is two bytes in UTF-8, so n / 2 of them plus one "x" for an odd n gives exactly
            // n bytes. For example, 65535 becomes 32767 × "é" (65534 bytes) plus "x".
            String text = "é".repeat(n / 2) + "x".repeat(n % 2);
            conn.send(text);
            assertEquals("u2: " + text, chat.received.poll(5, SECONDS));
            chat.push("u2", text);
            assertEquals(text, got.poll(5, SECONDS));
        }
        Thread.sleep(1000);
        assertTrue(conn.isConnected());
        // The server closes with code 4000 and reason "bye", which the listener records as "4000
        // bye".
        chat.drop("u2", 4000, "bye");
        assertEquals("4000 bye", got.poll(5, SECONDS));
        assertFalse(conn.isConnected());
        conn.close();
    }

    @Test
    public void writesMaskedFramesInEachLengthForm() throws Exception {
        // Builds a loopback server and a peer. The writer gets the accepted side, and the peer
        // reads the bytes it writes.
        ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        SocketChannel peer = SocketChannel.open(server.getLocalAddress());
        FrameWriter writer = new FrameWriter(Looper.getMainLooper(), null, server.accept(), new SocketOptions());
        // Each row holds the payload length, the expected 7-bit length code, and the header size
        // before the mask. For example, {65536, 127, 10} is 2 header bytes plus an 8-byte length.
        for (int[] form : new int[][]{{125, 125, 2}, {126, 126, 4}, {65535, 126, 4}, {65536, 127, 10}}) {
            writer.writeMessage(new Packet.Frame("a".repeat(form[0])));
            // The buffer is sized for header, 4-byte mask and payload. The loop reads until the
            // buffer is full because one read may return only part of the frame.
            ByteBuffer in = ByteBuffer.allocate(form[2] + 4 + form[0]);
            while (in.hasRemaining()) {
                peer.read(in);
            }
            byte[] b = in.array();
            // 0x81 is the FIN bit plus opcode 1, a final text frame.
            assertEquals(0x81, b[0] & 0xFF);
            // The high bit 0x80 marks a masked frame, as client-to-server frames must be.
            assertEquals(0x80 | form[1], b[1] & 0xFF);
            // Reads the length from the 7-bit code, from the 16-bit field read unsigned through &
            // 0xFFFF, or from the 64-bit field at offset 2.
            assertEquals(form[0], form[2] == 2 ? form[0] : form[2] == 4 ? in.getShort(2) & 0xFFFF : in.getLong(2));
            for (int i = 0; i < form[0]; i++) {
                // The mask starts at offset form[2]. Each payload byte XORed with mask byte i % 4
                // must give back 'a'.
                assertEquals('a', b[form[2] + 4 + i] ^ b[form[2] + i % 4]);
            }
        }
        server.close();
    }

    @Test
    public void refusesAHandshakeWithAWrongAccept() throws Exception {
        ServerSocket fake = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = fake.accept(); Scanner in = new Scanner(s.getInputStream())) {
                // Skips request lines until the blank line that ends the handshake headers. It
                // then answers 101 with an Accept value that was not derived from the request's
                // key.
                while (!in.nextLine().isEmpty()) {
                }
                s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n"
                        + "Connection: Upgrade\r\nSec-WebSocket-Accept: bm90IHRoZSBhbnN3ZXI=\r\n\r\n").getBytes());
                // Blocks until the client closes, so the socket stays open while the client checks
                // the answer.
                s.getInputStream().read();
            } catch (Exception ignored) {
            }
        }).start();
        WebSocketConnection conn = new WebSocketConnection();
        conn.connect("127.0.0.1", fake.getLocalPort(), "/", listener);
        // A mismatched Accept header must end in onFailure and never in onOpen.
        assertEquals("failure", got.poll(5, SECONDS));
        assertFalse(conn.isConnected());
        conn.close();
        fake.close();
    }

    @Test
    public void proxyCarriesEachCallToTheStub() throws Exception {
        List<String> calls = new ArrayList<>();
        SobotIService.Stub stub = new SobotIService.Stub() {
            public boolean isConnected() { return true; }
            public void disconnect() { calls.add("disconnect"); }
            public void setOptions(int k, long v, boolean d, float m, double q, String o) { calls.add("" + k + v + d + m + q + o); }
            public void sendMessage(String value) { calls.add(value); }
            public void connect(String h, String a, String u, int p, String t) { calls.add(h + a + u + p + t); }
        };
        // A plain Binder that forwards onTransact has no local interface attached, so asInterface
        // returns the proxy. Every call therefore goes through Parcel marshalling.
        SobotIService proxy = SobotIService.Stub.asInterface(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.onTransact(code, data, reply, flags);
            }
        });
        proxy.connect("h", "a", "u", 5, "t");
        proxy.sendMessage("m");
        proxy.setOptions(1, 2, true, 3, 4, "o");
        proxy.disconnect();
        assertTrue(proxy.isConnected());
        // The arguments come back concatenated. setOptions(1, 2, true, 3, 4, "o") yields
        // "12true3.04.0o" because the float 3 and the double 4 print as "3.0" and "4.0", which
        // shows each type survived the parcel.
        assertEquals(Arrays.asList("hau5t", "m", "12true3.04.0o", "disconnect"), calls);
    }

    @Test
    public void limitedQueueDropsTheOldest() {
        // With capacity 2, adding a third element evicts the oldest, "a".
        LimitedQueue<String> queue = new LimitedQueue<>(2);
        queue.add("a");
        queue.add("b");
        queue.add("c");
        assertEquals(Arrays.asList("b", "c"), queue);
    }
}
