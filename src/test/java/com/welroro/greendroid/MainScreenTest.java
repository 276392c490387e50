/*
 * Tests MainActivity: tabs, service binding, the VPN permission answer, line changes, reconnects,
 * update and new-app notices, and logout. Most tests bind FakeService, an in-process IGreenService
 * stub that records use calls and interrupts and whose state the test sets directly.
 * connectFromLauncher and the logout test bind the real GreenVpnService instead. The test class
 * subscribes itself to EventBus to capture TabPosEvent and StateChangeEvent. tearDown destroys the
 * activity, unregisters, clears sticky events and stops the server.
 */
package com.welroro.greendroid;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.activities.RegionSelectActivity;
import com.welroro.greendroid.activities.SplashActivity;
import com.welroro.greendroid.activities.UserProfileActivity;
import com.welroro.greendroid.adapters.MainPagerAdapter;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.FabClickEvent;
import com.welroro.greendroid.events.LoginEvent;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.StateChangeEvent;
import com.welroro.greendroid.events.StopServiceEvent;
import com.welroro.greendroid.events.TabPosEvent;
import com.welroro.greendroid.events.UpdateStateEvent;
import com.welroro.greendroid.fragments.ConnectFragment;
import com.welroro.greendroid.fragments.SettingsFragment;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.receivers.ApkInstallReceiver;
import com.welroro.greendroid.services.GreenVpnService;
import com.welroro.greendroid.utils.TinyDB;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The main screen (J7, J14, J15) with a fake GreenVpnService bound in the service's place. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    /**
     * One fake per test instance, so recorded calls never carry over between tests.
     */
    private final FakeService service = new FakeService();
    /**
     * A copy-on-write list, so events can be added from whichever thread posts them while the test
     * reads.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;

    static class FakeService extends IGreenService.Stub {
        /**
         * volatile because the test writes state while app code may read it from other threads. It
         * starts at 4, the same value a cancelled start is expected to report.
         */
        volatile int state = 4, interrupts;
        /**
         * Both use and useSync append here. Tests look for a profile id when a start is expected
         * and for -1 when a stop is expected.
         */
        final List<Integer> used = new CopyOnWriteArrayList<>();
        /**
         * Kept so a test can call stateChanged as the service would. unregisterCallback drops it.
         */
        IGreenServiceCallBack callback;

        public void registerCallback(IGreenServiceCallBack cb) { callback = cb; }
        public void unregisterCallback(IGreenServiceCallBack cb) { callback = null; }
        public int getState() { return state; }
        public void use(int index) { used.add(index); }
        public void useSync(int profileId) { used.add(profileId); }
        public void googleTestSwitch(boolean open) { }
        public void setUserInterrupt() { interrupts++; }
    }

    @Subscribe
    public void on(TabPosEvent e) { events.add(e); }

    @Subscribe
    public void on(StateChangeEvent e) { events.add(e); }

    private MainActivity start() {
        // Registered before the activity is built, so its bindService to GreenVpnService receives
        // the fake.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GreenVpnService.class), service);
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Delivers onServiceConnected and other posted work before the test touches the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        StubServer.stop();
    }

    @Test
    public void mainScreenShowsTabsAndTabSwitchPostsItsPosition() {
        MainActivity a = start();
        // Registering after start keeps start-up events out of the list, so events.get(0) comes
        // from the tab click.
        EventBus.getDefault().register(this);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(3).select();
        assertEquals(3, a.getCurrentPos());
        assertEquals(3, ((TabPosEvent) events.get(0)).position);
        MainPagerAdapter adapter = (MainPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof ConnectFragment);
        assertTrue(adapter.getItem(3) instanceof SettingsFragment);
    }

    @Test
    public void boundServiceIsStartedStoppedAndReportsItsState() throws Exception {
        TestServer.start(app);
        Profile p = TestServer.account(app, "carol");
        MainActivity a = start();
        EventBus.getDefault().register(this);
        // Acts as the service reporting state 2. The activity reposts it as a StateChangeEvent.
        service.callback.stateChanged(2, "up");
        assertEquals(2, ((StateChangeEvent) events.get(0)).state);
        // Granting permission makes the activity start the service with the account's profile id.
        askVpnPermission(a, MainActivity.RESULT_OK);
        TestServer.await(() -> service.used.contains(p.id));
        // With state 2, another FAB click counts as a stop: use gets -1 and setUserInterrupt is
        // called once.
        service.state = 2;
        EventBus.getDefault().post(new FabClickEvent());
        assertTrue(service.used.contains(-1));
        assertEquals(1, service.interrupts);
    }

    @Test
    public void refusedVpnPermissionCancelsTheStart() {
        askVpnPermission(start(), MainActivity.RESULT_CANCELED);
        // Refusing permission leaves a sticky UpdateStateEvent with state 4 and no use call.
        assertEquals(4, EventBus.getDefault().getStickyEvent(UpdateStateEvent.class).state);
        assertTrue(service.used.isEmpty());
    }

    @Test
    public void lineChangeWhileConnectedRestartsOnTheNewRegion() throws Exception {
        TestServer.start(app);
        Profile p = TestServer.account(app, "erin");
        // Runs start-up again so the background login stores the account's regions in
        // list_region_current.
        app.onCreate(); // the background login brings the account's regions
        TestServer.await(() -> !TinyDB.get(app).getString("list_region_current").isEmpty());
        MainActivity a = start();
        controller.visible();
        a.findViewById(R.id.region_select_button).performClick();
        // Builds the region picker from the intent that the region button started.
        RegionSelectActivity select = Robolectric.buildActivity(RegionSelectActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView list = select.findViewById(R.id.region_list);
        TestServer.await(() -> list.getAdapter() != null);
        service.state = 1; // still connecting: the pick is refused and not kept
        // Clicks position 1, id 1. The test expects this row to be the "jp" region.
        list.performItemClick(null, 1, 1);
        TestServer.await(() -> app.getString(R.string.please_wait).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", app.profileManager.getActivedProfile().region);
        service.state = 2;
        // In state 2 the pick is accepted. The service is interrupted once, restarted with the
        // profile id, and "jp" is saved and shown as "Japan".
        list.performItemClick(null, 1, 1);
        TestServer.await(() -> service.used.contains(p.id));
        assertEquals(1, service.interrupts);
        assertEquals("jp", app.profileManager.getActivedProfile().region);
        TestServer.await(() -> "Japan".equals(((TextView) a.findViewById(R.id.current_region_tv)).getText().toString()));
    }

    @Test
    public void reconnectRestartsAConnectedService() throws Exception {
        TestServer.start(app);
        Profile p = TestServer.account(app, "finn");
        start();
        service.state = 2;
        // A reconnect request while connected interrupts the service once and starts it again with
        // the profile id.
        EventBus.getDefault().post(new ReconnectReqEvent(ReconnectReqEvent.FROM_ACCELERATE_SWITCH));
        TestServer.await(() -> service.used.contains(p.id));
        assertEquals(1, service.interrupts);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        serverWithVersion(2);
        // Installs a package with the download provider's name, so the package manager reports it
        // as present to the update flow.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        start();
        // A server version of 2 is expected to be newer than the app. The dialog appears and
        // version_new_has is stored as true.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(TinyDB.get(app).getBoolean("version_new_has", false));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) app.getSystemService(DownloadManager.class);
        // Request index 0 is the first enqueued download, and id 0 is what the receiver is handed
        // below.
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals("https://site.example/app.apk", shadowOf(request).getUri().toString());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Marks the download successful, then completes it. The receiver is expected to start the
        // installer with the APK MIME type.
        new ApkInstallReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        serverWithVersion(1);
        start();
        // The key appearing shows the version check ran. With the same version, no dialog may
        // follow.
        TestServer.await(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("version_new_has"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newAppNoticeShowsUntilDismissedForGood() {
        // A one-item list of new apps with no "showed" flag, so it is shown at start. The neutral
        // button then stores "showed":true.
        TinyDB.get(app).putString("list_app_download_new", "[{\"id\":7,\"url\":\"https://site.example/new.apk\",\"title_en\":\"New app\",\"title_cn\":\"新应用\"}]");
        start();
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New app", shadowOf(notice).getTitle().toString());
        notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TinyDB.get(app).getString("list_app_download_new").contains("\"showed\":true"));
    }

    @Test
    public void failedBackgroundLoginReturnsToQuickStartWithTheServersMessage() throws Exception {
        TestServer.start(app);
        Profile saved = TestServer.account(app, "dave");
        saved.password = "wrong";
        app.profileManager.createOrUpdateProfile(saved);
        app.onCreate();
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
        // The failed login happened before the main screen started. The screen must return to
        // quick start with the server's message, finish, and stop the service with -1.
        backToQuickStart(start(), "wrong user name or password");
    }

    @Test
    public void loggingThisDeviceOutStopsTheVpnAndOpensQuickStartOnce() throws Exception {
        TestServer.start(app);
        TestServer.account(app, "gina");
        GreenVpnService vpn = Robolectric.buildService(GreenVpnService.class).create().get();
        try {
            controller = connectFromLauncher(app, vpn);
            MainActivity a = controller.get();
            ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(3).select();
            shadowOf(Looper.getMainLooper()).idle();
            a.findViewById(R.id.account_button).performClick();
            Intent account = shadowOf(a).getNextStartedActivity();
            // Clears started activities so the later checks see only what the logout starts.
            shadowOf(a).clearNextStartedActivities();
            // The account page covers the main screen, so the main activity is paused and stopped
            // as it would be.
            controller.pause().stop();
            UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, account).setup().get();
            UserProfileTest.row(page, 1);
            TestServer.await(page::isFinishing);
            // Logout ends with the real VPN at state 4 and the quick-start intent started by the
            // main activity.
            TestServer.await(() -> vpn.getState() == 4 && shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(LoginWithoutRegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(app.getString(R.string.offline_device), ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
            assertFalse(app.isServiceStarted());
            // No second quick start and no leftover sticky StopServiceEvent, so the logout opens
            // quick start once.
            assertNull(shadowOf(a).getNextStartedActivity());
            assertNull(EventBus.getDefault().getStickyEvent(StopServiceEvent.class));
        } finally {
            vpn.stopRunner(true, null);
            vpn.onDestroy();
        }
    }

    /** From the launcher with a saved account, the app's own VPN service bound, to a connected VPN. */
    static ActivityController<MainActivity> connectFromLauncher(GreenDroidApp app, GreenVpnService vpn) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GreenVpnService.class), vpn.onBind(new Intent()));
        // Uses the package manager's launch intent, as the launcher would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        TestServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        askVpnPermission(main.get(), MainActivity.RESULT_OK);
        // Waits until the real service reports state 2 before handing back the controller.
        TestServer.await(() -> vpn.getState() == 2);
        return main;
    }

    private static void askVpnPermission(MainActivity a, int answer) {
        EventBus.getDefault().post(new FabClickEvent());
        // The FAB click makes the activity ask for VPN permission through startActivityForResult.
        // Its intent is answered here with the given result code.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, answer, null);
    }

    private void backToQuickStart(MainActivity a, String message) {
        assertEquals(LoginWithoutRegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertTrue(service.used.contains(-1));
    }

    private void serverWithVersion(int version) throws Exception {
        // Reads the bundled settings.json and sets the update version and URL. It writes the
        // result to a temporary file and starts the server with that file.
        JsonObject cfg = JsonParser.parseString(new String(StubServer.class.getResourceAsStream("settings.json").readAllBytes(), UTF_8)).getAsJsonObject();
        cfg.getAsJsonObject("appconfig").addProperty("update_version_code", version);
        cfg.getAsJsonObject("appconfig").addProperty("update_url", "https://site.example/app.apk");
        File f = File.createTempFile("settings", ".json");
        f.deleteOnExit();
        Files.writeString(f.toPath(), cfg.toString());
        TinyDB.get(app).putString("url_base_api_rest", StubServer.start(0, "127.0.0.1", 8388, "pw", "aes-256-cfb", f.getPath()).url());
        // The REST client is rebuilt so it uses the new base address stored just above.
        RestClient.rebuildRest(app);
    }
}
