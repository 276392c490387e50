/*
 * Main screen of the VPN client. onCreate builds the four-tab pager, binds the background service
 * through ServiceController with iCallBack, starts the update check and registers for EventBus
 * events. A start goes from onFabClick through prepareStartService and the VPN consent screen to
 * onActivityResult, then the server's region check and finally serviceLoad; a stop sends use(-1).
 * Results from io, EventBus and binder threads reach the UI by posts to the shared handler, which
 * onDestroy empties. The helper classes reach private members only through the access$ methods.
 */
package com.welroro.greendroid.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.IGreenServiceCallBack;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.MainPagerAdapter;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.events.ChangeSwitchEvent;
import com.welroro.greendroid.events.FabClickEvent;
import com.welroro.greendroid.events.FabEnableEvent;
import com.welroro.greendroid.events.LoginEvent;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.events.QQEvent;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.StateChangeEvent;
import com.welroro.greendroid.events.StopServiceEvent;
import com.welroro.greendroid.events.UpdateAPKEvent;
import com.welroro.greendroid.events.UpdateStateEvent;
import com.welroro.greendroid.model.DownloadNewAppInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.services.ServiceBoundContext;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Main screen: hosts the tab pager, drives the background service through ServiceController and
 * receives EventBus events.
 */
public class MainActivity extends AppCompatActivity {

    public static String[] EXECUTABLES;

    static {
        fixHelper.fixfunc(new int[]{11405, 11406, 11407, 11408, 11409, 11410, 11411, 11412, 11413, 11414, 11415, 11416,
                11417, 11418, 11419, 11420, 11421, 11422, 11423, 11424, 11425, 11426, 11427, 11428, 11429, 11430, 11431,
                11432, 11433, 11434, 11435, 11436});
        EXECUTABLES = new String[]{"pdnsd", "redsocks", "ss-tunnel", "ss-local", "tun2socks"};
    }

    private TabLayout tab_layout;
    private ViewPager viewPager;
    /**
     * Set first thing in onDestroy and returned by the overridden isDestroyed, so the posted
     * dialog steps check this flag.
     */
    private boolean _isDestroyed;
    /**
     * Request code of the VPN consent screen; onActivityResult hands every other code to the
     * Tencent SDK.
     */
    final int REQUEST_CONNECT = 1;

    /**
     * Spinner built once in onCreate; $17$1 shows it during a connected line change and $16 hides
     * it.
     */
    private KProgressHUD hud;

    /**
     * Main-thread handler shared with every helper through access$300. Background callbacks post
     * UI work here, and onDestroy drops anything still queued.
     */
    private Handler handler;
    /**
     * Holds at most one dialog at a time, because showProgress clears the previous one before
     * showing a new one.
     */
    private Dialog progressDialog;

    /**
     * Created in onCreate. Its bgService stays null until the binding connects, so several callers
     * check getBgService for null.
     */
    ServiceController serviceController;
    /**
     * Serialises onReconnect, which runs on EventBus background threads, so two reconnects do not
     * run at once.
     */
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Keeps the latest line-change stream so that onDestroy can cancel it.
     */
    private Subscription subscription;
    /**
     * Package of the system download provider, checked in canDownloadState and opened in
     * showDownloadSetting.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads";

    public MainActivity() {
    }

    // Accessors used by the helper classes of this activity.
    static void access$000(MainActivity activity, boolean checked) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created on the main thread here, so everything posted to it runs on the UI thread.
        handler = new Handler();
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(getString(R.string.switching_line));
        initView();
        // Binding completes later, in onServiceConnected; until then getBgService returns null and
        // the button stays disabled.
        serviceController = new ServiceController(this);
        serviceController.attachService(iCallBack);
        getUpdateInfo(this);
        // Registered while the activity lives, so a screen above it can stop the VPN (StopServiceEvent).
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        // The tab order fixes the pager indices: connect 0, store 1, faq 2, settings 3. $5$3$1
        // relies on this when it selects item 1.
        for (int title : new int[]{R.string.tab_connect, R.string.tab_store, R.string.tab_faq, R.string.tab_settings}) {
            tab_layout.addTab(tab_layout.newTab().setText(title));
        }
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount());
        adapter.mainActivity = this;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(new MainActivity$9(this));
    }

    public int getCurrentPos() {
        return viewPager.getCurrentItem();
    }

    /**
     * Overrides the platform method with the local flag, which turns true as soon as onDestroy
     * begins.
     */
    @Override
    public boolean isDestroyed() {
        return _isDestroyed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the consent screen is up, the refresh is skipped; onActivityResult clears the flag
        // again.
        if (!requestUserGrant) handler.post(new MainActivity$12(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Offers a newer version ($13) and the newest new-app notice not yet shown ($15).
    private void getUpdateInfo(Context context) {
        // No observeOn is applied, so $13 receives the config off the main thread and posts its
        // dialog through the handler. The notice check below reads TinyDB synchronously.
        RestClient.getRestApi(context).getAppconfig(Utils.getLang()).subscribeOn(Schedulers.io())
                .subscribe(new MainActivity$13(this, context));
        ArrayList<DownloadNewAppInfo> list = new Gson().fromJson(TinyDB.get(context).getString("list_app_download_new"),
                new MainActivity$14(this).getType());
        // A missing or empty stored list means there is no notice to show.
        if (list == null || list.isEmpty()) return;
        // Only the last entry is considered; if it was already shown, earlier unshown entries are
        // not offered.
        DownloadNewAppInfo lastInfo = list.get(list.size() - 1);
        if (!lastInfo.showed) handler.post(new MainActivity$15(this, Utils.getLang(), lastInfo, context, list));
    }

    // The system's download manager is disabled: its settings page lets the user enable it.
    private void showDownloadSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOADS));
        // Checked first because startActivity throws when no activity can handle the intent.
        if (intentAvailable(intent)) startActivity(intent);
    }

    private void copyAssets(String path) {
        SplashActivity.copyAssets(this, path);
    }

    /**
     * Starts the VPN, or switches it, by passing the active profile's id to use. A failed binder
     * call is only logged.
     */
    private void serviceLoad() {
        try {
            serviceController.getBgService().use(GreenDroidApp.getInstance().profileManager.getActivedProfile().id);
        } catch (RemoteException e) {
            LogUtils.d(e);
        }
    }

    // use(-1) stops the VPN.
    private void serviceStop() {
        IGreenService service = serviceController.getBgService();
        try {
            // Without a binding, this does nothing.
            if (service != null) service.use(-1);
        } catch (RemoteException e) {
            LogUtils.d(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Set first, so callbacks still running see the screen as gone before anything else is
        // torn down.
        _isDestroyed = true;
        EventBus.getDefault().unregister(this);
        if (subscription != null) subscription.unsubscribe();
        serviceController.detachService();
        // Drops every pending post from the helpers, including the delayed FabEnableEvent and
        // ReconnectFinishEvent.
        handler.removeCallbacksAndMessages(null);
        // Dismisses a progress dialog that is still open so that it does not outlive the window.
        clearDialog();
        super.onDestroy();
    }

    /**
     * Runs on the recovery thread. It stops the leftover executables, then passes the app's data
     * directory to SplashActivity.copyAssets.
     */
    private void reset() {
        crashRecovery();
        copyAssets(getApplicationInfo().dataDir);
    }

    /**
     * Stops the VPN, shows a recovering dialog that cannot be cancelled and runs reset on a new
     * thread; $3$1 later closes the dialog and republishes the state.
     */
    private void recovery() {
        serviceStop();
        showProgress(R.string.recovering);
        new Thread(new MainActivity$3(this)).start();
    }

    // Stops the executables a dead service left running.
    private void crashRecovery() {
        SplashActivity.reset(this);
    }

    // The returned handler clears the dialog on any message.
    private Handler showProgress(int resId) {
        clearDialog();
        // Indeterminate and not cancelable, so only clearDialog removes it.
        progressDialog = ProgressDialog.show(this, "", getString(resId), true, false);
        return new MainActivity$8(this);
    }

    /**
     * Repeated calls are harmless: with no dialog it only resets the field to null.
     */
    private void clearDialog() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    // The per-app switch (ChangeSwitchEvent): saved in the active profile and shown by the Connect tab.
    private void changeSwitch(boolean checked) {
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        p.proxyApps = checked;
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        // Posted sticky, so a Connect tab created later still receives the current value.
        EventBus.getDefault().postSticky(new ChangeSwitchEvent(checked));
    }

    /**
     * Flags the next stop or restart as intended; this class calls it just before each deliberate
     * stop or line change.
     */
    private void setUserInterrupt() {
        try {
            serviceController.getBgService().setUserInterrupt();
        } catch (RemoteException e) {
            LogUtils.d(e);
        }
    }

    /**
     * Ends a start attempt that will not reach serviceLoad. It removes any progress dialog and
     * republishes the real service state.
     */
    private void cancelStart() {
        clearDialog();
        updateState();
    }

    /**
     * Returns true unless the provider's setting is one of the three disabled states, so DEFAULT
     * and ENABLED pass. Any exception, such as the package being absent, counts as unavailable.
     */
    private boolean canDownloadState() {
        try {
            int state = getPackageManager().getApplicationEnabledSetting(DOWNLOADS);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            return false;
        }
    }

    // VPN permission given: the account's region is checked with the server ($5), then the service starts.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes belong to the Tencent share flow, whose results go to
        // qqShareListener.
        if (requestCode != REQUEST_CONNECT) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
            return;
        }
        // Cleared before the result check so that onResume refreshes the state again.
        requestUserGrant = false;
        if (resultCode != RESULT_OK) {
            cancelStart();
            return;
        }
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // Before any start, the profile's credentials, region and device id are checked with the
        // server; $5 handles the verdict.
        RestClient.getRestApi(this).fetchRegionInfo(p.userName, p.password, p.region, "android", Utils.getUDID(this), "0")
                .subscribeOn(Schedulers.io()).subscribe(new MainActivity$5(this));
    }

    /**
     * Reconnects in place on an EventBus background thread. It interrupts the service and blocks
     * in useSync until the active profile is reloaded, showing reconnecting before and refreshing
     * the state after.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReconnect(ReconnectReqEvent reconnectReqEvent) {
        // The lock is held through useSync, so a second request waits and then reads the state
        // afresh.
        lock.lock();
        try {
            IGreenService service = serviceController.getBgService();
            if (service == null || service.getState() != 2) return; // only a connected VPN reconnects
            handler.post(new MainActivity$6(this));
            service.setUserInterrupt();
            service.useSync(GreenDroidApp.getInstance().profileManager.getActivedProfile().id);
            handler.post(new MainActivity$7(this));
        } catch (RemoteException e) {
            LogUtils.d(e);
        } finally {
            lock.unlock();
        }
    }

    // Starts a stopped VPN, stops any other; the button rests a second.
    @Subscribe
    public void onFabClick(FabClickEvent fabClickEvent) {
        IGreenService service = serviceController.getBgService();
        // Taps before the service is bound are ignored.
        if (service == null) return;
        // Disabled at once; $11 turns it back on 1000 ms later unless onDestroy has cleared the
        // handler first.
        EventBus.getDefault().post(new FabEnableEvent(false));
        handler.postDelayed(new MainActivity$11(this), 1000);
        try {
            // State 4 is the only state that starts the VPN; every other state, such as
            // connecting, connected or stopping, leads to a stop.
            if (service.getState() == 4) {
                prepareStartService();
            } else {
                setUserInterrupt();
                serviceStop();
            }
        } catch (RemoteException e) {
            LogUtils.d(e);
        }
    }

    /**
     * True when at least one activity resolves the intent with the default category.
     */
    private boolean intentAvailable(Intent intent) {
        return !getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    @Subscribe(sticky = true)
    public void onChangeLineEvent(ChangeLineEvent event) {
        // Removed first so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Used when the service is not bound, so $17 treats the change like a stopped VPN: the
        // region is saved and there is no restart.
        int state = 4;
        try {
            if (serviceController.getBgService() != null) state = serviceController.getBgService().getState();
        } catch (RemoteException e) {
            LogUtils.d(e);
        }
        // The state is read here on the posting thread; with subscribeOn(io), the flatMap in $17
        // and the network call then run on an io thread.
        subscription = Observable.just(state).flatMap(new MainActivity$17(this, event)).subscribeOn(Schedulers.io())
                .subscribe(new MainActivity$16(this, event));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        // Successful logins stay sticky for other subscribers; only a failure is consumed and
        // handled here.
        if (loginEvent.result) return;
        EventBus.getDefault().removeStickyEvent(loginEvent);
        // Posted even though this already runs on the main thread, so the screen closes after
        // EventBus finishes this dispatch.
        handler.post(new MainActivity$18(this, loginEvent));
    }

    @Subscribe(sticky = true)
    public void onOfflineDevice(StopServiceEvent stopServiceEvent) {
        EventBus.getDefault().removeStickyEvent(stopServiceEvent);
        // Because the subscription is sticky, a StopServiceEvent sent before registration is still
        // handled, once.
        handler.post(new MainActivity$10(this));
    }

    /**
     * Each callback from the service is forwarded as an EventBus post without touching any view,
     * so the callbacks can run on any thread.
     */
    private final IGreenServiceCallBack.Stub iCallBack = new IGreenServiceCallBack.Stub() {
        static {
            fixHelper.fixfunc(new int[]{7820, 7821});
        }

        @Override
        public void stateChanged(int state, String msg) throws RemoteException {
            EventBus.getDefault().post(new StateChangeEvent(state, msg));
        }

        // Counters are long so large byte totals do not wrap as an int would.
        // The service keeps the totals in the profile; the tabs show it afresh.
        @Override
        public void trafficUpdated(long uplink, long downlink, long uplinkTotal, long downlinkTotal) throws RemoteException {
            EventBus.getDefault().post(new ProfileUpdateEvent());
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApkUdapteEvent(UpdateAPKEvent updateAPKEvent) {
        // Consumed once, then hands the downloaded file, typed as a package archive, to whatever
        // app views it, in a new task.
        EventBus.getDefault().removeStickyEvent(updateAPKEvent);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(updateAPKEvent.getFile()),
                "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // VpnService.prepare runs off the main thread ($4).
    public void prepareStartService() {
        new Thread(new MainActivity$4(this)).start();
    }

    /**
     * Publishes the service state as a sticky UpdateStateEvent, so tabs created later still get
     * the latest value. Nothing is posted while the service is unbound.
     */
    public void updateState() {
        IGreenService service = serviceController.getBgService();
        try {
            if (service != null) EventBus.getDefault().postSticky(new UpdateStateEvent(service.getState()));
        } catch (RemoteException e) {
            LogUtils.d(e);
        }
    }

    /**
     * Turns each Tencent share outcome into a sticky QQEvent whose result is complete, error or
     * cancel, so a subscriber that registers later still receives the last outcome.
     */
    public IUiListener qqShareListener = new IUiListener() {
        static {
            fixHelper.fixfunc(new int[]{7811, 7812, 7813});
        }

        @Override
        public void onComplete(Object response) {
            QQEvent event = new QQEvent();
            event.result = "complete";
            EventBus.getDefault().postSticky(event);
        }

        @Override
        public void onError(UiError e) {
            QQEvent event = new QQEvent();
            event.result = "error";
            EventBus.getDefault().postSticky(event);
        }

        @Override
        public void onCancel() {
            QQEvent event = new QQEvent();
            event.result = "cancel";
            EventBus.getDefault().postSticky(event);
        }
    };
    /**
     * True only between $4 launching the consent screen and onActivityResult receiving
     * REQUEST_CONNECT.
     */
    private boolean requestUserGrant = false;

    /**
     * Owns the binding to the background service. Connecting enables the button and publishes the
     * state, and disconnecting disables the button. A dead binder leads to a detach, cleanup of
     * the leftover executables and a fresh attach with the same iCallBack.
     */
    private class ServiceController extends ServiceBoundContext {
        static {
            fixHelper.fixfunc(new int[]{12893, 12894, 12895, 12896});
        }

        public ServiceController(Context context) {
            super(context);
        }

        @Override
        public void onServiceConnected() {
            EventBus.getDefault().post(new FabEnableEvent(true));
            updateState();
        }

        @Override
        public void binderDied() {
            detachService();
            crashRecovery();
            attachService(iCallBack);
        }

        @Override
        public void onServiceDisconnected() {
            EventBus.getDefault().post(new FabEnableEvent(false));
        }

        /**
         * Returns null before the first connection.
         */
        private IGreenService getBgService() {
            return bgService;
        }
    }
}
