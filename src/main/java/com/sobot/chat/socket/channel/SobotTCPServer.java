package com.sobot.chat.socket.channel;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.ali.fixHelper;
import com.sobot.chat.socket.aidl.SobotIService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 与服务器基于WebSocket协议，建立通讯信道
 */
public class SobotTCPServer extends Service {
    /**
     * 服务器地址
     */
    private String host;
    /**
     * 与第三方无关的sdk_key
     */
    private String appKey;
    /**
     * SDK客户端 ID
     */
    private String userId;

    private String appId;
    /**
     * 长链接的唯一标识ID
     */
    private String sessionToken;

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
     * Id of the process this service instance was created in. It stays fixed for the life of the
     * service.
     */
    private final int pid;
    /**
     * The reconnect timer and task are kept apart from the heartbeat pair, so either can be
     * cancelled without touching the other.
     */
    private Timer reconnectTimer = null;
    private TimerTask reconnectTask = null;

    /**
     * 是否重连
     */
    private boolean reconnecting = false;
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

    /**
     * The constructor runs before onCreate. The socket client is therefore obtained from the
     * factory before any lifecycle callback.
     */
    public SobotTCPServer() {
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
        public native void disconnect();

        /**
         * [设置服务的相关参数]
         */
        @Override
        public native void setOptions(int key, long version, boolean dnsOpen,
                                      float magTime, double qps, String model) throws RemoteException;

        /**
         * [发送消息]
         */
        @Override
        public native void sendMessage(String message);

        /**
         * [连接服务器]
         */
        @Override
        public native void connect(String host, String appKey, String userId, int port, String sessionToken);

        /**
         * [判断长链接是否在连接]
         */
        @Override
        public native boolean isConnected() throws RemoteException;

    }

    /**
     * [发送消息]
     */
    private native void sendMessage(String message);

    /**
     * [连接服务器]
     *
     * @param host         服务器地址
     * @param appKey       与第三方无关的sdk_key
     * @param port         服务器端口号
     * @param sessionToken 长链接的唯一标识ID
     */
    private native void connect(String host, String appKey, int port, String sessionToken);


    /**
     * 建链接服务器
     */
    private native void connectSocket();


    private native void startHeartbeat();

    private native void stopHeartbeat();

    private native void registerReceiver();

    private native void unregisterReceiver();

    /**
     * 重连
     */
    private native void reconnect();

    /**
     * 构造一个Notification
     */
    private native Notification buildNotification();

    private native void stopReconnect();

    /**
     * [关闭服务]
     */
    public native void stop();

    protected native void onServerEvent(String event, String message);

    /**
     * Returns the binder that bound clients use to reach this service.
     */
    @Override
    public native IBinder onBind(Intent intent);

    /**
     * 接口返回是否连接成功
     */
    public interface BinderListener {
        /**
         * Receives the service interface once a binding has been established.
         */
        void onBinderConnected(SobotIService obj);
    }

    /**
     * Connection used when this service binds to another service. The system delivers its
     * callbacks on the main thread.
     */
    private class ServiceConn implements ServiceConnection {
        static {
            fixHelper.fixfunc(new int[]{8625, 8626});
        }

        @Override
        public native void onServiceConnected(ComponentName name, IBinder service);

        @Override
        public native void onServiceDisconnected(ComponentName name);
    }

    @Override
    public native void onCreate();


    /**
     * Receiver stored in messageReceiver. onReceive runs on the main thread, so long work there
     * blocks the UI.
     */
    public class MyMessageReceiver extends BroadcastReceiver {
        static {
            fixHelper.fixfunc(new int[]{3112, 1});
        }

        @Override
        public native void onReceive(Context context, Intent intent);
    }

    @Override
    public native void onDestroy();

    /**
     * Companion service. LocalBinder hands out the instance itself, which works only for callers
     * in the same process.
     */
    public static class AssistService extends Service {
        static {
            fixHelper.fixfunc(new int[]{7298, 7299});
        }

        @Override
        public native IBinder onBind(Intent intent);

        @Override
        public native void onDestroy();

        public class LocalBinder extends Binder {
            static {
                fixHelper.fixfunc(new int[]{10655, 1});
            }

            public native AssistService getService();
        }
    }

    /**
     * The returned value tells the system whether and how to restart the service after the process
     * is killed.
     */
    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);
}
