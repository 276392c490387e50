/*
 * Android service that keeps one WebSocket session open for other components, which drive it over
 * Binder through AidlServiceImpl. connect stores the endpoint and builds the request path; the
 * SocketClient then runs the connection and reports back through TcpServerListener into
 * onServerEvent. That method starts a 30-second heartbeat on open, schedules repeated reconnects
 * on close or failure, and broadcasts the events to this app's own package. The running flag marks
 * a wanted session: stop clears it, and reconnect does nothing while it is false. On creation the
 * service also listens for connectivity changes and briefly binds AssistService to enter the
 * foreground.
 */
package com.sobot.chat.socket.channel;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.ali.fixHelper;
import com.sobot.chat.socket.aidl.SobotIService;
import com.sobot.chat.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 与服务器基于WebSocket协议，建立通讯信道
 */
public class SobotTCPServer extends Service {
    /**
     * Broadcast of each server event to the caller, with extras "event" and "message".
     */
    public static final String ACTION_EVENT = "com.sobot.chat.socket.EVENT";

    /**
     * 服务器地址
     */
    private String host;
    private int port;
    /**
     * 与第三方无关的sdk_key
     */
    private String appKey;
    /**
     * SDK客户端 ID
     */
    private String userId;

    /**
     * Request path with appkey, uid and token as query parameters, built once per connect and
     * reused by every reconnect.
     */
    private String path;
    /**
     * 长链接的唯一标识ID
     */
    private String sessionToken;

    /**
     * True between connect and stop; it gates reconnect and the connectivity receiver.
     */
    private boolean running = false;
    /**
     * 心跳定时器
     */
    private Timer heartbeatTimer = null;
    /**
     * 心跳定时器线程
     */
    private TimerTask heartbeatTask = null;
    /**
     * 处理socket 长链接
     */
    private SocketClient socketClient;

    /**
     * This process's id, used as the foreground notification id for both this service and
     * AssistService.
     */
    private final int pid;
    private Timer reconnectTimer = null;
    private TimerTask reconnectTask = null;

    /**
     * 是否重连
     */
    private boolean reconnecting = false;
    /**
     * True while the binding to AssistService is in effect, so onDestroy unbinds only when still
     * bound.
     */
    private boolean bound = false;
    /**
     * 消息接收
     */
    private MyMessageReceiver messageReceiver;

    private ServiceConn serviceConnection;
    /**
     * 重连次数
     */
    private int retryCount = 0;
    /**
     * 连接失败次数
     */
    private int failureCount = 0;

    static {
        fixHelper.fixfunc(new int[]{5198, 5199, 5200, 5201, 5202, 5203, 5204, 5205, 5206, 5207, 5208, 5209, 5210, 5211,
                5212, 5213});
    }

    public SobotTCPServer() {
        // SocketClientFactory decides which client this is; everything below talks to it only
        // through the SocketClient interface.
        socketClient = SocketClientFactory.getClient();
        pid = android.os.Process.myPid();
    }

    /**
     * Binder implementation of IPC service.
     */
    public class AidlServiceImpl extends SobotIService.Stub {
        static {
            fixHelper.fixfunc(new int[]{8503, 8504, 8505, 8506, 8507});
        }

        /**
         * [断开与服务器的连接]
         */
        @Override
        public void disconnect() {
            // Ends the session and stops the whole service, not just the socket.
            stop();
        }

        /**
         * [设置服务的相关参数]
         */
        @Override
        public void setOptions(int key, long version, boolean dnsOpen,
                                      float magTime, double qps, String model) throws RemoteException {
        }

        /**
         * [发送消息]
         */
        @Override
        public void sendMessage(String message) {
            SobotTCPServer.this.sendMessage(message);
        }

        /**
         * [连接服务器]
         */
        @Override
        public void connect(String host, String appKey, String userId, int port, String sessionToken) {
            // Set before connect because the path built there includes userId.
            SobotTCPServer.this.userId = userId;
            SobotTCPServer.this.connect(host, appKey, port, sessionToken);
        }

        /**
         * [判断长链接是否在连接]
         */
        @Override
        public boolean isConnected() throws RemoteException {
            return socketClient.isConnected();
        }

    }

    /**
     * [发送消息]
     */
    private void sendMessage(String message) {
        socketClient.send(message);
    }

    /**
     * [连接服务器]
     *
     * @param host         服务器地址
     * @param appKey       与第三方无关的sdk_key
     * @param port         服务器端口号
     * @param sessionToken 长链接的唯一标识ID
     */
    private void connect(String host, String appKey, int port, String sessionToken) {
        this.host = host;
        this.appKey = appKey;
        this.port = port;
        this.sessionToken = sessionToken;
        // Uri.encode escapes each value, so a token containing & or = cannot break the query; a
        // space becomes %20.
        path = "/?appkey=" + Uri.encode(appKey) + "&uid=" + Uri.encode(userId) + "&token=" + Uri.encode(sessionToken);
        running = true;
        // retryCount restarts at 0 and any pending reconnect timer is cancelled, so a new session
        // starts clean.
        retryCount = 0;
        stopReconnect();
        connectSocket();
    }


    /**
     * 建链接服务器
     */
    private void connectSocket() {
        try {
            // A ChannelException is only logged; connection errors that come later arrive through
            // the listener as close or failure events.
            socketClient.connect(host, port, path, new TcpServerListener(this));
        } catch (ChannelException e) {
            LogUtils.i(e.getMessage());
        }
    }


    private void startHeartbeat() {
        // Cancels any previous timer first, so two heartbeats never run at once.
        stopHeartbeat();
        heartbeatTimer = new Timer();
        heartbeatTask = new HeartbeatTask(this);
        // First tick after 30 s, then every 30 s; each tick only checks the connection and
        // schedules a reconnect if it is down.
        heartbeatTimer.schedule(heartbeatTask, 30000, 30000);
    }

    private void stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        heartbeatTimer = null;
        heartbeatTask = null;
    }

    /**
     * These no-argument helpers wrap Context.registerReceiver and unregisterReceiver; the filter
     * delivers connectivity changes.
     */
    private void registerReceiver() {
        messageReceiver = new MyMessageReceiver();
        registerReceiver(messageReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterReceiver() {
        unregisterReceiver(messageReceiver);
    }

    /**
     * 重连
     */
    private void reconnect() {
        // reconnecting keeps to one reconnect timer at a time; a stopped service never schedules
        // one.
        if (!running || reconnecting) {
            return;
        }
        reconnecting = true;
        reconnectTimer = new Timer();
        reconnectTask = new ReconnectTask(this);
        // First try after 1 s, then every 3 s until an "open" event calls stopReconnect. Example:
        // tries at 1 s, 4 s and 7 s broadcast the messages "1", "2" and "3".
        reconnectTimer.schedule(reconnectTask, 1000, 3000);
    }

    /**
     * 构造一个Notification
     */
    private Notification buildNotification() {
        // Minimal notification with the app's icon, enough for startForeground.
        return new Notification.Builder(this).setSmallIcon(getApplicationInfo().icon).build();
    }

    private void stopReconnect() {
        reconnecting = false;
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
        }
        reconnectTimer = null;
        reconnectTask = null;
    }

    /**
     * [关闭服务]
     */
    public void stop() {
        // running goes false first, so close or failure events caused by this disconnect no longer
        // schedule reconnects.
        running = false;
        stopReconnect();
        stopHeartbeat();
        socketClient.disconnect();
        stopSelf();
    }

    /**
     * Acts on an event of the connection ("open", "message", "close", "failure") or of a timer
     * ("heartbeat", "reconnect" with its try count), then broadcasts all but the heartbeat.
     */
    protected void onServerEvent(String event, String message) {
        switch (event) {
            case "heartbeat":
                if (!socketClient.isConnected()) {
                    reconnect();
                }
                return;
            case "open":
                // A successful open ends any retry run: count back to 0, timer cancelled,
                // heartbeat restarted.
                retryCount = 0;
                stopReconnect();
                startHeartbeat();
                break;
            case "reconnect":
                // The broadcast message carries the try number, counting from 1 after each open or
                // connect.
                message = String.valueOf(++retryCount);
                connectSocket();
                break;
            case "failure":
                // No break: a failure is counted and then handled like a close.
                failureCount++;
            case "close":
                stopHeartbeat();
                // The heartbeat stops while the socket is down; reconnect does nothing after stop
                // or while a timer already runs.
                reconnect();
                break;
        }
        // setPackage limits delivery to receivers in this app; open and failure send a null
        // message, message events their payload and close its reason.
        sendBroadcast(new Intent(ACTION_EVENT).setPackage(getPackageName()).putExtra("event", event)
                .putExtra("message", message));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new AidlServiceImpl, and all of them share this service's socket state.
        return new AidlServiceImpl();
    }

    /**
     * 接口返回是否连接成功
     */
    public interface BinderListener {
        void onBinderConnected(SobotIService service);
    }

    private class ServiceConn implements ServiceConnection {
        static {
            fixHelper.fixfunc(new int[]{8625, 8626});
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because AssistService runs in this process and returns its
            // LocalBinder.
            AssistService assist = ((AssistService.LocalBinder) service).getService();
            // Both services go foreground under the same id, pid; stopForeground(true) on
            // AssistService then removes its notification, and unbinding releases AssistService.
            startForeground(pid, buildNotification());
            assist.startForeground(pid, buildNotification());
            assist.stopForeground(true);
            unbindService(serviceConnection);
            bound = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears bound so that onDestroy does not unbind again.
            bound = false;
        }
    }

    /**
     * Runs in the foreground, with the assist service taking the notification away.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver();
        serviceConnection = new ServiceConn();
        // bound records whether binding started; ServiceConn clears it once it has unbound.
        bound = bindService(new Intent(this, AssistService.class), serviceConnection, BIND_AUTO_CREATE);
    }


    /**
     * Receiver stored in messageReceiver, told of network changes. onReceive runs on the main thread, so long work there
     * blocks the UI.
     */
    public class MyMessageReceiver extends BroadcastReceiver {
        static {
            fixHelper.fixfunc(new int[]{3112, 1});
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any connectivity change retries when a session is wanted but down; reconnect itself
            // ignores repeats.
            if (running && !socketClient.isConnected()) {
                reconnect();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver();
        stop();
        // After stop has disconnected, close shuts the client down entirely.
        socketClient.close();
        if (bound) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    public static class AssistService extends Service {
        static {
            fixHelper.fixfunc(new int[]{7298, 7299});
        }

        @Override
        public IBinder onBind(Intent intent) {
            return new LocalBinder();
        }

        @Override
        public void onDestroy() {
            // Drops any foreground state and its notification if the service is destroyed while
            // still in the foreground.
            stopForeground(true);
            super.onDestroy();
        }

        public class LocalBinder extends Binder {
            static {
                fixHelper.fixfunc(new int[]{10655, 1});
            }

            public AssistService getService() {
                return AssistService.this;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after it is killed; this code does
        // not restore host, path or the other session fields.
        return START_STICKY;
    }
}
