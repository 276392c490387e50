package com.welroro.greendroid.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;
import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.IGreenServiceCallBack;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.events.FabClickEvent;
import com.welroro.greendroid.events.LoginEvent;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.StopServiceEvent;
import com.welroro.greendroid.events.UpdateAPKEvent;
import com.welroro.greendroid.services.ServiceBoundContext;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Main screen: hosts the tab pager, drives the background service through ServiceController and
 * receives EventBus events. Most methods are declared native.
 */
public class MainActivity extends AppCompatActivity {

    public static String[] EXECUTABLES;

    static {
        // Runs once, when the class is first initialized, before any other static member is read.
        fixHelper.fixfunc(new int[]{11405, 11406, 11407, 11408, 11409, 11410, 11411, 11412, 11413, 11414, 11415, 11416,
                11417, 11418, 11419, 11420, 11421, 11422, 11423, 11424, 11425, 11426, 11427, 11428, 11429, 11430, 11431,
                11432, 11433, 11434, 11435, 11436});
        // Assigned after the fixHelper call, so code reached from inside that call still sees
        // EXECUTABLES as null.
        EXECUTABLES = new String[]{"pdnsd", "redsocks", "ss-tunnel", "ss-local", "tun2socks"};
    }

    private TabLayout tab_layout;
    private ViewPager viewPager;
    private boolean _isDestroyed;
    private final int REQUEST_CONNECT = 1;

    private KProgressHUD hud;

    private Handler handler;
    private Dialog progressDialog;

    ServiceController serviceController;
    /**
     * Final, so every piece of code locking this activity shares one lock instance.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private Subscription subscription;

    public MainActivity() {
    }

    // Accessors used by the helper classes of this activity.
    static void access$000(MainActivity activity, boolean checked) {
        // Each access$ method forwards straight to the instance, so nested classes reach private
        // members without widening their access.
        activity.changeSwitch(checked);
    }

    static void access$1000(MainActivity activity) {
        activity.serviceStop();
    }

    static boolean access$1100(MainActivity activity) {
        return activity.canDownloadState();
    }

    static void access$1200(MainActivity activity) {
        activity.showDownloadSetting();
    }

    static void access$1300(MainActivity activity) {
        activity.setUserInterrupt();
    }

    static void access$1400(MainActivity activity) {
        activity.recovery();
    }

    static void access$1500(MainActivity activity) {
        activity.crashRecovery();
    }

    static boolean access$202(MainActivity activity, boolean grant) {
        // Stores the flag and returns the same value, so the caller can use the assignment as an
        // expression.
        activity.requestUserGrant = grant;
        return grant;
    }

    static Handler access$300(MainActivity activity) {
        return activity.handler;
    }

    static void access$400(MainActivity activity) {
        activity.serviceLoad();
    }

    static void access$500(MainActivity activity) {
        activity.cancelStart();
    }

    static void access$600(MainActivity activity) {
        activity.reset();
    }

    static KProgressHUD access$700(MainActivity activity) {
        return activity.hud;
    }

    static void access$800(MainActivity activity) {
        activity.clearDialog();
    }

    static ViewPager access$900(MainActivity activity) {
        return activity.viewPager;
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initView();

    public native int getCurrentPos();

    @Override
    public native boolean isDestroyed();

    @Override
    protected native void onResume();

    @Override
    protected native void onStart();

    @Override
    protected native void onStop();

    private native void getUpdateInfo(Context context);

    private native void showDownloadSetting();

    private native void copyAssets(String soPath);

    private native void serviceLoad();

    private native void serviceStop();

    @Override
    protected native void onDestroy();

    private native void reset();

    private native void recovery();

    private native void crashRecovery();

    private native Handler showProgress(int resId);

    private native void clearDialog();

    private native void changeSwitch(boolean checked);

    private native void setUserInterrupt();

    private native void cancelStart();

    private native boolean canDownloadState();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * EventBus delivers this off the main thread, so it must not touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public native void onReconnect(ReconnectReqEvent reconnectReqEvent);

    @Subscribe
    public native void onFabClick(FabClickEvent fabClickEvent);

    private native boolean intentAvailable(Intent intent);

    /**
     * Sticky: the last ChangeLineEvent posted is also delivered when the activity registers. It
     * runs on the posting thread.
     */
    @Subscribe(sticky = true)
    public native void onChangeLineEvent(ChangeLineEvent event);

    /**
     * Sticky and on the main thread, so a login posted before registration still reaches the UI
     * safely for views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onLogin(LoginEvent loginEvent);

    /**
     * Sticky with the default thread mode: runs on whichever thread posted the event.
     */
    @Subscribe(sticky = true)
    public native void onOfflineDevice(StopServiceEvent offlineDeviceEvent);

    /**
     * When the service runs in another process these calls arrive on a binder thread, so UI work
     * has to be posted to the main thread.
     */
    private final IGreenServiceCallBack.Stub iCallBack = new IGreenServiceCallBack.Stub() {
        static {
            fixHelper.fixfunc(new int[]{7820, 7821});
        }

        @Override
        public native void stateChanged(int state, String msg) throws RemoteException;

        // Counters are long so large byte totals do not wrap as an int would.
        @Override
        public native void trafficUpdated(long uplink, long downlink, long uplinkTotal, long downlinkTotal) throws RemoteException;
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onApkUdapteEvent(UpdateAPKEvent updateAPKEvent);

    public native void prepareStartService();

    public native void updateState();

    public IUiListener qqShareListener = new IUiListener() {
        static {
            fixHelper.fixfunc(new int[]{7811, 7812, 7813});
        }

        @Override
        public native void onComplete(Object response);

        @Override
        public native void onError(UiError e);

        @Override
        public native void onCancel();
    };
    /**
     * Starts false; nested classes change it through access$202.
     */
    private boolean requestUserGrant = false;

    /**
     * Keeps the activity bound to the background service; getBgService returns the IGreenService
     * the activity calls.
     */
    private class ServiceController extends ServiceBoundContext {
        static {
            fixHelper.fixfunc(new int[]{12893, 12894, 12895, 12896});
        }

        public ServiceController(Context context) {
            super(context);
        }

        @Override
        public native void onServiceConnected();

        @Override
        public native void binderDied();

        @Override
        public native void onServiceDisconnected();

        private native IGreenService getBgService();
    }
}
