/*
 * Starts a local chat server on a free port, binds the long-connection service the way an app
 * component would, connects, sends one line and prints what travels each way. bind() registers
 * real binders for SobotTCPServer and its AssistService with the shadow application, so
 * bindService resolves inside the test. It also turns every ACTION_EVENT broadcast into an
 * "event:message" string on a queue. await() pumps the main looper while it polls that queue. The
 * order matters: bind before connect, and disconnect before stopping the server.
 */
package com.sobot.chat.socket.channel;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sobot.chat.socket.aidl.SobotIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import stubchat.ChatServer;

/**
 * Example: starts the chat long-connection service, binds it, connects to the stand-in chat
 * server, sends a message and prints the one pushed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExample {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reports it for connect.
        ChatServer chat = ChatServer.start(0);
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        SobotIService service = bind(events);
        service.connect("127.0.0.1", "demo-key", "alice", chat.getPort(), "token-1");
        service.sendMessage("Hello, my VPN will not connect.");
        // The server's received queue holds lines of the form "uid: text". poll waits up to 10 s
        // and yields null on a timeout instead of failing.
        System.out.println("server took  " + chat.received.poll(10, SECONDS));
        chat.push("alice", "Hi alice, which region do you use?");
        System.out.println("pushed back  " + await(events, "message"));
        service.disconnect();
        chat.stop();
    }

    /** Starts the service and binds it as its caller does; each broadcast lands as "event:message". */
    static SobotIService bind(BlockingQueue<String> events) {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the helper service's binder with the shadow application, so bindService calls
        // aimed at that component resolve in the test.
        Intent assist = new Intent(app, SobotTCPServer.AssistService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(assist, assist.getComponent(),
                Robolectric.buildService(SobotTCPServer.AssistService.class).create().get().onBind(assist));
        Intent intent = new Intent(app, SobotTCPServer.class);
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, as a startService
        // call would.
        SobotTCPServer server = Robolectric.buildService(SobotTCPServer.class, intent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), server.onBind(intent));
        // Joins the two extras with a colon, so a missing extra shows up as the text "null".
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from inside the app.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                events.add(i.getStringExtra("event") + ":" + i.getStringExtra("message"));
            }
        }, new IntentFilter(SobotTCPServer.ACTION_EVENT), Context.RECEIVER_NOT_EXPORTED);
        // The one-element array lets the lambda hand back the binder. It stays null until the
        // connection callback runs on the main looper.
        SobotIService[] bound = new SobotIService[1];
        app.bindService(intent, new BinderConnection(service -> bound[0] = service), Context.BIND_AUTO_CREATE);
        // The connection callback is posted to the main looper. Without this idle, bound[0] would
        // still be null on return.
        shadowOf(Looper.getMainLooper()).idle();
        return bound[0];
    }

    /** Waits up to 10 s for the event, dropping those before it, and returns its message. */
    static String await(BlockingQueue<String> events, String event) throws InterruptedException {
        // 200 rounds of 50 ms give about 10 s. Each round first idles the main looper so that
        // posted broadcasts reach the receiver and land on the queue.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String next = events.poll(50, MILLISECONDS);
            // Events with other names are dropped for good. For example, await(events, "message")
            // on "message:hi" returns the text after index 8, which is "hi".
            if (next != null && next.startsWith(event + ":")) {
                return next.substring(event.length() + 1);
            }
        }
        throw new AssertionError("no " + event);
    }
}
