/*
 * Drives the share-for-score and redeem flows through real dialog fragments added to a bare
 * FragmentActivity, then checks the results both in the UI and on the server through RestClient.
 * setUp creates the account and stores ShareTaskDialog.SHARE_ALL under type_share before the host
 * activity is built. tearDown stops the StubServer and clears sticky EventBus events, so a
 * WeChatShareResult left by one test cannot be claimed by the next. The helpers idle the main
 * looper so shown dialogs are attached before their views are touched. serverScore reads the score
 * from a fresh refreshUser call rather than from local state.
 */
package com.welroro.greendroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.TestServer;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.WeChatShareResult;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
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

import stubserver.StubServer;

/** Share task (J17) and redeem (J18), hosted in a plain activity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    /**
     * Robolectric's application is cast to GreenDroidApp so the tests can reach profileManager;
     * the cast throws if the manifest names another application class.
     */
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    private ActivityController<FragmentActivity> host;
    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        TestServer.start(app);
        TestServer.account(app, "sam");
        // Written before any ShareTaskDialog is shown, so the value is already in TinyDB when a
        // dialog is built.
        TinyDB.get(app).putString("type_share", ShareTaskDialog.SHARE_ALL);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fm = host.get().getSupportFragmentManager();
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is process-wide, so sticky events must be dropped here or they
        // would leak into the next test.
        StubServer.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void idle() {
        // DialogFragment.show only queues its transaction; running the queued main-looper tasks is
        // what attaches the dialog, and without it findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int serverScore() {
        // Blocks on the first emission of refreshUser, so the value is the server's own count and
        // does not depend on what the app cached.
        return RestClient.getRestApi(app).refreshUser("sam", "secret").toBlocking().first().user.userscore;
    }

    /**
     * Shows the task dialog and presses its share button, then clicks the chosen target in the
     * newest dialog, which is the chooser that button opened. Returns the task so a test can call
     * its methods directly.
     */
    private ShareTaskDialog shareThrough(int choice) {
        ShareTaskDialog.newInstance().show(fm, "share_task");
        idle();
        ShareTaskDialog task = (ShareTaskDialog) fm.findFragmentByTag("share_task");
        task.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return task;
    }

    @Test
    public void wechatShareWinsScoreShownInSucceedDialog() {
        shareThrough(R.id.share_wechat);
        // The succeed dialog has to be added while the host is stopped; the asserts after
        // restart().resume() check the fragment state reached in that window.
        host.pause().stop(); // WeChat, then the entry activity, in front: the server answers meanwhile
        // The WeChat stand-in returns to the app's entry activity, as the client does.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until share_succeed is attached; the next lines check that the task dialog is gone
        // by then.
        TestServer.await(() -> fm.findFragmentByTag("share_succeed") != null);
        host.restart().resume();
        assertNull(fm.findFragmentByTag("share_task"));
        // One share is worth 5 here, which matches the redeem test, where 20 shares reach the 100
        // the server asks for. Checking both the tip and the server's score makes a change on only
        // one side fail.
        assertEquals("5", ((ShareSucceedDialog) fm.findFragmentByTag("share_succeed")).shareTaskTip2.getText().toString());
        assertEquals(5, serverScore());
        // Once the result is claimed the sticky event is removed, and the entry activity finishes
        // after passing it on.
        assertNull(EventBus.getDefault().getStickyEvent(WeChatShareResult.class));
        assertEquals(true, entry.isFinishing());
    }

    @Test
    public void shareResultIsClaimedOncePerShareSent() {
        // An answer left from a share not sent by the task is dropped, not claimed.
        EventBus.getDefault().postSticky(new WeChatShareResult(true));
        // Sharing through QQ sends no WeChat request, so the sticky result posted above must be
        // removed here rather than credited.
        ShareTaskDialog task = shareThrough(R.id.share_qq);
        assertNull(EventBus.getDefault().getStickyEvent(WeChatShareResult.class));
        TestServer.await(() -> fm.findFragmentByTag("share_succeed") != null);
        // Delivering a second success after the award must not add another 5; the server score
        // stays at 5.
        task.onShareBack(new WeChatShareResult(true));
        idle();
        assertEquals(5, serverScore());
    }

    @Test
    public void redeemTurnsScoreIntoVipAndStoresProfile() {
        // Twenty processShare calls made directly on the server raise the score to 100, the amount
        // the too-little test's message names.
        for (int i = 0; i < 20; i++) RestClient.getRestApi(app).processShare("sam", "secret").toBlocking().first();
        // A one-element array lets the Handler lambda store the last message's what, with -1
        // meaning no message yet. The callback returns true, marking the message handled, for any
        // what of 0 or more.
        int[] told = {-1};
        ExchangeFragment.newInstance(new Handler(Looper.getMainLooper(), m -> (told[0] = m.what) >= 0)).show(fm, "redeem");
        idle();
        ((ExchangeFragment) fm.findFragmentByTag("redeem")).okButton.performClick();
        // A what of 0 is the outcome this test waits for. The profile is then read from the local
        // profile manager, so the asserts check that the app stored the server's answer.
        TestServer.await(() -> told[0] == 0);
        Profile p = app.profileManager.getActivedProfile();
        assertEquals("VIP", p.planname);
        assertEquals(0, p.userscore);
        // On success the redeem fragment is expected to have dismissed itself.
        assertNull(fm.findFragmentByTag("redeem"));
    }

    @Test
    public void tooLittleScoreShowsServerMessage() {
        // This account has made no shares, so the server refuses the redeem, and the toast must
        // carry the server's text word for word.
        ExchangeFragment.newInstance(new Handler(Looper.getMainLooper())).show(fm, "redeem");
        idle();
        ((ExchangeFragment) fm.findFragmentByTag("redeem")).okButton.performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("not enough score: 100 needed", ShadowToast.getTextOfLatestToast());
        // A refused redeem must leave the stored plan unchanged.
        assertNotEquals("VIP", app.profileManager.getActivedProfile().planname);
    }
}
