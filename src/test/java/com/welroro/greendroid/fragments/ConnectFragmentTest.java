/*
 * Tests ConnectFragment hosted in a bare AppCompatActivity after a login on the StubServer. setUp
 * runs application startup again and waits for its asynchronous results. It then registers this
 * test on EventBus, so FabClickEvent instances and ReconnectReqEvent sources collect in events,
 * and commits the fragment synchronously. Tests post events and read the fragment's views, drive
 * its switches and dialogs, connect GreenVpnService with the resulting profile, and count the
 * rate-dialog gate. tearDown drains the looper before unregistering so late posts still find the
 * subscriber, then clears sticky events and stops the server.
 */
package com.welroro.greendroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Html;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.R;
import com.welroro.greendroid.TestServer;
import com.welroro.greendroid.activities.RegionSelectActivity;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.events.FabClickEvent;
import com.welroro.greendroid.events.FabEnableEvent;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.StateChangeEvent;
import com.welroro.greendroid.events.UpdateStateEvent;
import com.welroro.greendroid.events.UpdateStatusTVEvent;
import com.welroro.greendroid.model.RegionDisp;
import com.welroro.greendroid.services.GreenVpnService;
import com.welroro.greendroid.services.GreenVpnServiceTest;
import com.welroro.greendroid.utils.TimeUtils;
import com.welroro.greendroid.utils.TinyDB;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubserver.StubServer;
import stubshadows.ShadowVpnServiceBuilder;

/** The Connect tab in a plain activity, against the stand-in server after a login. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFragmentTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because events may be added from a posting thread while awaits on the
     * test thread read the list.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ActivityController<AppCompatActivity> host;
    private FragmentManager fm;
    private ConnectFragment f;

    @Before
    public void setUp() throws Exception {
        TestServer.start(app);
        TestServer.account(app, "carol");
        app.onCreate();
        TinyDB db = TinyDB.get(app);
        // Startup is asynchronous. The sticky ProfileUpdateEvent, a non-empty map_info and
        // dialog_rate_show set to true mark its results being stored before the fragment is
        // created.
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(ProfileUpdateEvent.class) != null
                && !db.getString("map_info").isEmpty() && db.getBoolean("dialog_rate_show", false));
        EventBus.getDefault().register(this);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fm = host.get().getSupportFragmentManager();
        f = new ConnectFragment();
        // commitNow attaches the fragment and builds its views before any test touches fabButton
        // or the other fields.
        fm.beginTransaction().add(android.R.id.content, f).commitNow();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        StubServer.stop();
    }

    @Subscribe
    public void on(FabClickEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(ReconnectReqEvent e) {
        // Only the source constant is recorded, so tests can check which control asked for a
        // reconnect.
        events.add(e.eventFrom);
    }

    private Profile profile() {
        return app.profileManager.getActivedProfile();
    }

    private String text(int res) {
        return app.getString(res);
    }

    @Test
    public void buttonAndStatusFollowTheEvents() {
        f.fabButton.performClick();
        assertTrue(events.get(0) instanceof FabClickEvent);
        EventBus.getDefault().post(new FabEnableEvent(false));
        assertFalse(f.fabButton.isEnabled());
        // State 1 shows the connecting text. State 4 shows the message passed in and sets progress
        // to -1, which falls back to 0 after three seconds of looper time. A sticky
        // UpdateStateEvent of 2 sets progress to 100.
        EventBus.getDefault().post(new StateChangeEvent(1, null));
        assertEquals(text(R.string.state_connecting), f.statusTv.getText().toString());
        EventBus.getDefault().post(new StateChangeEvent(4, "refused"));
        assertEquals("refused", f.statusTv.getText().toString());
        assertEquals(-1, f.fabButton.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, f.fabButton.getProgress());
        EventBus.getDefault().postSticky(new UpdateStateEvent(2));
        assertEquals(100, f.fabButton.getProgress());
        EventBus.getDefault().post(new UpdateStatusTVEvent(UpdateStatusTVEvent.RECONNECTING));
        assertEquals(text(R.string.state_reconnecting), f.statusTv.getText().toString());
        Profile p = profile();
        // ProfileUpdateEvent carries no data, so the expiry at epoch 0 is saved first. The label
        // then reads TimeUtils.getTime(0).
        p.expireTime = new Date(0);
        app.profileManager.createOrUpdateProfile(p);
        EventBus.getDefault().postSticky(new ProfileUpdateEvent());
        assertEquals(TimeUtils.getTime(0), f.userExpireDateTv.getText().toString());
    }

    @Test
    public void regionPickIsPosted() {
        // With no region chosen the label reads region_auto. The picker lists three regions, with
        // row 0 selected.
        assertEquals(text(R.string.region_auto), f.currentRegionTv.getText().toString());
        f.regionSelectButton.performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RegionSelectActivity.class.getName(), next.getComponent().getClassName());
        RegionSelectActivity select = Robolectric.buildActivity(RegionSelectActivity.class, next).setup().get();
        ListView list = select.findViewById(R.id.region_list);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(((RegionDisp) list.getAdapter().getItem(0)).isSelected());
        // Tapping row 1 moves the selection and posts a sticky ChangeLineEvent for "jp". The
        // screen finishes only after a delay, hence the one-second idle.
        list.performItemClick(null, 1, 1);
        assertTrue(((RegionDisp) list.getAdapter().getItem(1)).isSelected());
        assertFalse(((RegionDisp) list.getAdapter().getItem(0)).isSelected());
        assertEquals("jp", EventBus.getDefault().getStickyEvent(ChangeLineEvent.class).aimRegion);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(select.isFinishing());
    }

    @Test
    public void switchesChangeTheProfileAndAskForReconnect() throws Exception {
        // Turning on accelerate-all sets proxyAll and route "all", and asks for a reconnect from
        // FROM_ACCELERATE_SWITCH.
        f.switchAllAccelerate.setChecked(true);
        TestServer.await(() -> events.contains(ReconnectReqEvent.FROM_ACCELERATE_SWITCH));
        assertTrue(profile().proxyAll);
        assertEquals("all", profile().route);
        assertEquals(text(R.string.mode_all), f.accelerateModeTv.getText().toString());

        // One launcher app is registered with the package manager so the app picker has a single
        // row. Its label is a Spanned built from HTML rather than a plain String.
        ResolveInfo app2 = new ResolveInfo();
        app2.activityInfo = new ActivityInfo();
        app2.activityInfo.packageName = "org.example.browser";
        app2.activityInfo.name = "org.example.browser.Main";
        app2.nonLocalizedLabel = Html.fromHtml("<b>Browser</b>", 0);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app2);
        // Enabling solo-app mode sets proxyApps and opens the picker. Picking a row stores the
        // package in individual at once, but the reconnect request comes only from the positive
        // button.
        f.configAdvModelSwitch.setChecked(true);
        TestServer.await(() -> profile().proxyApps && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(text(R.string.solo_app_on), f.soloAppConfigStatus.getText().toString());
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = list.getListView();
        rows.getAdapter().getView(0, null, rows).performClick();
        assertEquals("org.example.browser", profile().individual);
        assertFalse(events.contains(ReconnectReqEvent.FROM_SOLO_APP_SWITCH));
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains(ReconnectReqEvent.FROM_SOLO_APP_SWITCH));
        // A connect then leaves exactly that package out of the tunnel. Turning the switch off
        // empties that list again.
        assertEquals(Arrays.asList("org.example.browser"), appsLeftOutOnConnect());
        f.configAdvModelSwitch.setChecked(false);
        TestServer.await(() -> !profile().proxyApps);
        assertTrue(appsLeftOutOnConnect().isEmpty());

        // A long press opens ExploreModeFragment tagged explore_mode, and
        // executePendingTransactions lets findFragmentByTag see it. The fix-region switch writes
        // mode_region_fix at once, and save removes the fragment.
        f.regionSelectButton.performLongClick();
        fm.executePendingTransactions();
        ExploreModeFragment explore = (ExploreModeFragment) fm.findFragmentByTag("explore_mode");
        explore.switchFixRegion.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TinyDB.get(app).getBoolean("mode_region_fix", false));
        explore.saveBtn.performClick();
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("explore_mode"));
    }

    @Test
    public void checkInOncePerDayAndBindEmail() {
        Profile p = profile();
        // The email is cleared so that the check-in dialog's recharge button leads on to email
        // binding.
        p.userEmail = "";
        app.profileManager.createOrUpdateProfile(p);
        f.appCheckInLayout.performClick();
        TestServer.await(() -> fm.findFragmentByTag("check_in") != null);
        CheckInFragment dialog = (CheckInFragment) fm.findFragmentByTag("check_in");
        // The first check-in shows "10" and raises the score to 10. The status line switches to
        // checked-in with a last check-in time.
        assertEquals("10", dialog.checkInTips2.getText().toString());
        assertEquals(10, profile().userscore);
        assertEquals(text(R.string.checked_in), f.checkInStatusTv.getText().toString());
        assertTrue(f.checkInLeftTimeTv.getText().toString().startsWith("Last check-in: "));

        dialog.rechargeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BindEmailFragment bind = (BindEmailFragment) fm.findFragmentByTag("bind_email_fragment");
        bind.userEmailEt.setText("carol2@mail.example");
        bind.rechargeBtn.performClick();
        TestServer.await(() -> "carol2@mail.example".equals(profile().userEmail));

        // A second check-in on the same day only shows the server's toast, and the score stays at
        // 10.
        f.appCheckInLayout.performClick();
        TestServer.await(() -> "already checked in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, profile().userscore);
    }

    @Test
    public void rateDialogAtTheConfiguredConnectionCount() {
        Profile p = profile();
        // With useTimes at 2, one StateChangeEvent of 2 raises the count to 3, which shows
        // rate_dialog.
        p.useTimes = 2;
        app.profileManager.createOrUpdateProfile(p);
        EventBus.getDefault().post(new StateChangeEvent(2, null));
        TestServer.await(() -> fm.findFragmentByTag("rate_dialog") != null);
        assertEquals(3, profile().useTimes);
        RateDialogFragment rate = (RateDialogFragment) fm.findFragmentByTag("rate_dialog");
        rate.rateBtn.performClick();
        Intent market = shadowOf(host.get()).getNextStartedActivity();
        // The rate button starts a market details URI for this package, and the dialog is then
        // dismissed.
        assertEquals("market://details?id=com.welroro.greendroid", market.getDataString());
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("rate_dialog"));
    }

    /** Connects the VPN service with the active profile and stops it; the apps its tunnel left out. */
    private List<String> appsLeftOutOnConnect() throws Exception {
        // The service is built through GreenVpnServiceTest.create, told through its binder to use
        // the active profile, awaited until state 2, then stopped and destroyed.
        // ShadowVpnServiceBuilder.last holds the builder from this connect.
        GreenVpnService vpn = GreenVpnServiceTest.create(app);
        ((IGreenService) vpn.onBind(new Intent())).use(profile().id);
        TestServer.await(() -> vpn.getState() == 2);
        vpn.stopRunner(true, null);
        vpn.onDestroy();
        return ShadowVpnServiceBuilder.last.disallowed;
    }

    private Object rateOffers() {
        // Counts how many items the fragment's rate-gate Observable emits: 0 means no offer and 1
        // means an offer.
        return Observable.create(new ConnectFragment$5(f)).count().toBlocking().first();
    }

    @Test
    public void rateGateFollowsTheConfig() {
        Profile p = profile();
        // useTimes 4 gives no offer and 10 gives one. Setting dialog_rate_show to false turns the
        // offer off even at 10.
        p.useTimes = 4;
        app.profileManager.createOrUpdateProfile(p);
        assertEquals(0, rateOffers());
        p.useTimes = 10;
        app.profileManager.createOrUpdateProfile(p);
        assertEquals(1, rateOffers());
        TinyDB.get(app).putBoolean("dialog_rate_show", false);
        assertEquals(0, rateOffers());
    }
}
