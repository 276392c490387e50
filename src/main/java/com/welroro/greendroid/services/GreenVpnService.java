package com.welroro.greendroid.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.ali.fixHelper;
import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.IGreenServiceCallBack;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.model.RegionInfoResp;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import rx.Subscription;

/**
 * Most methods here are native; calling one that has no registered implementation throws
 * UnsatisfiedLinkError.
 */
public class GreenVpnService extends VpnService {
    private static final int notificationId = 1;
    /**
     * Address template for String.format. For example, "1" gives 26.26.26.1.
     */
    public static final String PRIVATE_VLAN = "26.26.26.%s";
    /**
     * IPv6 template with the same suffix rule. For example, "1" gives fdfe:dcba:9876::1.
     */
    public static final String PRIVATE_VLAN6 = "fdfe:dcba:9876::%s";
    /**
     * Largest packet size, in bytes, for the tunnel interface.
     */
    public static final int VPN_MTU = 1500;

    // 注册本类的native方法
    static {
        // Class initialization runs this once, before any instance exists or any native method of
        // this class is called.
        fixHelper.fixfunc(new int[]{13824, 13825, 13826, 13827, 13828, 13829, 13830, 13831, 13832, 13833, 13834, 13835,
                13836, 13837, 13838, 13839, 13840, 13841, 13842, 13843, 13844, 13845, 13846, 13847, 13848, 13849, 13850,
                13851, 13852, 13853});
    }

    Timer timer;
    private  TrafficStatusThread trafficStatusThread;
    TrafficMonitorThread trafficMonitorThread;
    private Subscription subscription; //当前使用subscription
    /**
     * Other classes reach this through access$100, and it is atomic so updates from different
     * threads are not lost.
     */
    private AtomicInteger delay =  new AtomicInteger(0); //网络延时数

    /**
     * Volatile, so a newly assigned profile is seen by other threads without taking a lock.
     */
    protected volatile Profile profile;


    /**
     * RemoteCallbackList drops a callback once its remote process dies.
     */
    RemoteCallbackList<IGreenServiceCallBack> callbacks;

    static List<ErrorEvent> reportList;

    /**
     * vpnState
     */
    private volatile int state = 4; //4, 初始化状态.

    int callbacksCount = 0; //被绑定的activity数量

    //用户请求终止连接
    private AtomicBoolean user_interrupted = new AtomicBoolean(false);

    //regainLineLock排队重连服务
    ReentrantLock reportListLock = new ReentrantLock();
    /**
     * Single permit, so only one holder at a time. A second acquire waits until release.
     */
    Semaphore regainLineLock = new Semaphore(1);
    /**
     * Separate single-permit gate, so holding regainLineLock does not block this one.
     */
    Semaphore netDetectLock = new Semaphore(1);

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this flag gates the call.
     */
    boolean closeReceiverRegistered; //防止重复解绑
    /**
     * Same guard as above, for keepAliveReceiver.
     */
    boolean keepAliveReceiverRegistered; //防止重复解绑

    GreenVpnThread vpnThread;
    ParcelFileDescriptor conn;
    Process tun2socksProcess;
    Process sslocalProcess;
    Process sstunnelProcess;
    Process pdnsdProcess;

    private BroadcastReceiver keepAliveReceiver;

    /**
     * Error record holding a code and the time it was reported.
     */
    public static class ErrorEvent{
        long reportTime;
        public int code;

        ErrorEvent(long reportTime, int code){
            this.reportTime = reportTime;
            this.code = code;
        }
    }
    public native int startVpn();
    public native int getState();
    protected native void changeState(int msg, String msgName);

    native void startRunner(Profile profile);
    protected native void changeState(int msg);
    native void updateTrafficTotal(long txTotal, long rxTotal);
    public native void connect();
    Handler handler;


    /**
     * Callback that TrafficStatusThread invokes with an int delay value.
     */
    TrafficStatusThread.CallBack callBack = new TrafficStatusThread.CallBack() {
        static {
            fixHelper.fixfunc(new int[]{8431, 1});
        }

        @Override
        public native void apply(int int_delay);
    };

    private native void startInnerService();
    public native void checkNetStatus(String type);

    /**
     * Exposed through access$000. HashMap does no locking of its own.
     */
    private HashMap<String, Integer> notMoreServerMap = new HashMap<>();


    private native void closeDetector();
    private native void startDnsDaemon();
    private native void startDnsTunnel();
    private native void startShadowsocksDaemon();
    public native void killProcesses();
    private native boolean sendFd(int fd);
    private native boolean handleConnection();
    public native void stopRunner(boolean stopService, String msg);
    private native void userInterruptRestart();
    private native void emergence_restart();
    native boolean checkProfile(Profile p);
    native String getBlackList(Context context);
    private native void restartVPN(RegionInfoResp resp);
    private native void startDetector();
    private native void noMoreServerAdd();
    private native void showNoMoreServer();

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        static {
            fixHelper.fixfunc(new int[]{8524, 1});
        }

        @Override
        public native void onReceive(Context context, Intent intent);
    };

    @Override
    public native void onCreate();


    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    /**
     * Separate Service with its own lifecycle, started and destroyed apart from the VPN service.
     */
    public static class InnerService extends Service {
        static {
            fixHelper.fixfunc(new int[]{9515, 9516, 9517, 9518});
        }

        @Override
        public native void onCreate();

        @Override
        public native int onStartCommand(Intent intent, int flags, int startId);

        @Override
        public native void onDestroy();

        @Override
        public native IBinder onBind(Intent intent);
    }


    @Override
    public native void onDestroy();

    @Override
    public native void onRevoke();

    @Nullable
    @Override
    public native IBinder onBind(Intent intent);


    /* 用于和activity通信，
     * 主要提供服务的方法.
     */
    IGreenService.Stub binder = new IGreenService.Stub() {
        static {
            fixHelper.fixfunc(new int[]{7415, 7416, 7417, 7418, 7419, 7420, 7421});
        }

        @Override
        public native void registerCallback(IGreenServiceCallBack cb) throws
                RemoteException;

        @Override
        public native void unregisterCallback(IGreenServiceCallBack cb)throws RemoteException;

        @Override
        public native int getState() throws RemoteException;

        @Override
        public native void use(int index) throws RemoteException;

        @Override
        public native void useSync(int profileId) throws RemoteException;

        @Override
        public native void googleTestSwitch(boolean open) throws RemoteException;

        @Override
        public native void setUserInterrupt() throws RemoteException;
    };


    // 供单独编译的内部类访问私有成员
    static HashMap access$000(GreenVpnService service) {
        // Returns the live map, not a copy, so callers change the service's own instance.
        return service.notMoreServerMap;
    }

    static AtomicInteger access$100(GreenVpnService service) {
        return service.delay;
    }

    static boolean access$1000(GreenVpnService service, int fd) {
        return service.sendFd(fd);
    }

    static void access$1100(GreenVpnService service) {
        service.showNoMoreServer();
    }

    static void access$200(GreenVpnService service) {
        service.emergence_restart();
    }

    static int access$300(GreenVpnService service) {
        return service.state;
    }

    static int access$302(GreenVpnService service, int state) {
        // Returns the stored value so the call can be used as an expression, like an assignment.
        service.state = state;
        return state;
    }

    static AtomicBoolean access$400(GreenVpnService service) {
        return service.user_interrupted;
    }

    static Subscription access$500(GreenVpnService service) {
        return service.subscription;
    }

    static Subscription access$502(GreenVpnService service, Subscription subscription) {
        // Only replaces the field. The previous subscription is not unsubscribed here.
        service.subscription = subscription;
        return subscription;
    }

    static void access$600(GreenVpnService service, RegionInfoResp resp) {
        service.restartVPN(resp);
    }

    static void access$700(GreenVpnService service) {
        service.noMoreServerAdd();
    }

    static void access$800(GreenVpnService service) {
        service.userInterruptRestart();
    }

    static void access$900(GreenVpnService service) {
        service.startDetector();
    }
}
