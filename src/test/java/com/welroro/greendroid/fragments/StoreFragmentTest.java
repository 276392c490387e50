/*
 * Exercises StoreFragment's product grid and payment sheet, and checks each gateway's outcome
 * against the server instead of against the client's report. setUp starts the server, creates the
 * account and reruns app.onCreate. It then waits until TinyDB holds the green product list with
 * vip_30 and the PayPal gateway flag, so the grid has data when the fragment is committed. buy
 * opens the sheet for the first product and clicks one gateway. The tests mark orders paid through
 * TestPayments and compare the account's expiration, fetched with refreshUser, before and after.
 */
package com.welroro.greendroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.TestConfirmation;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.TestServer;
import com.welroro.greendroid.events.WeChatPayEvent;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.wxapi.WXPayEntryActivity;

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
import stubserver.TestPayments;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<FragmentActivity> host;
    private StoreFragment store;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept because TestPayments.markPaid needs it.
        server = TestServer.start(app);
        TestServer.account(app, "carol");
        // Calling onCreate again runs the app's start-up against the server just configured. The
        // await that follows blocks until that start-up has written the product list and the
        // PayPal flag.
        app.onCreate();
        TestServer.await(() -> TinyDB.get(app).getString("list_product_green").contains("vip_30")
                && TinyDB.get(app).getBoolean("gateway_paypal", false));
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        store = new StoreFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null in every test
        // without idling the looper.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        StubServer.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void listsProductsThatLoginStoredInColour() {
        GridView grid = store.getView().findViewById(R.id.gridview_products);
        ListAdapter adapter = grid.getAdapter();
        // Three products come from the stored list. Row 1 is the 90-day plan, and its colour bar
        // must use the second delight colour.
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(1, null, grid);
        assertEquals("VIP 90 days", ((TextView) row.findViewById(R.id.product_title)).getText().toString());
        // The line's background is cast to ColorDrawable, so the adapter must set a plain colour,
        // not a shape or another drawable type.
        assertEquals(app.getResources().getColor(R.color.extra_delight_color_2),
                ((ColorDrawable) row.findViewById(R.id.product_line).getBackground()).getColor());
    }

    @Test
    public void sheetOffersTheGatewaysTheConfigEnables() {
        // With gateway_alipay false in TinyDB, the Alipay row must be hidden while the WeChat row
        // stays visible.
        TinyDB.get(app).putBoolean("gateway_alipay", false);
        // pay_cancel dismisses the sheet, so the views checked below belong to a dialog that is no
        // longer showing; findViewById still reaches them.
        buy(R.id.pay_cancel);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.pay_alipay).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.pay_wechat).getVisibility());
    }

    @Test
    public void alipayUnpaidLeavesAccountUnchanged() {
        // Expiration in seconds from the server. An unpaid Alipay order must leave it unchanged
        // and show pay_not_paid.
        long before = expiration();
        buy(R.id.pay_alipay);
        awaitToast(R.string.pay_not_paid);
        assertEquals(before, expiration());
    }

    @Test
    public void wechatUnpaidThenPaidByTestRechargesOnce() {
        long before = expiration();
        buy(R.id.pay_wechat);
        // The WeChat request goes out as a started activity. The test captures that intent and
        // replays it into WXPayEntryActivity as WeChat's answer.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        // This replay happens before the server has the order as paid, so the fragment must report
        // not paid and add no time.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        awaitToast(R.string.pay_not_paid);
        assertEquals(before, expiration());

        // The assert requires markPaid to succeed for the value read from the fragment through
        // StoreFragment.access$200.
        assertTrue(TestPayments.markPaid(server, StoreFragment.access$200(store)));
        // An errcode of 0 is the success code in a WeChat base response. With the order now paid
        // on the server, the account is recharged once and the sticky WeChatPayEvent is cleared.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer.putExtra("_wxapi_baseresp_errcode", 0)).create();
        awaitToast(R.string.pay_recharged);
        assertTrue(expiration() > before);
        assertNull(EventBus.getDefault().getStickyEvent(WeChatPayEvent.class));
        assertEquals("VIP", app.profileManager.getActivedProfile().planname);
    }

    @Test
    public void paypalResultIsCheckedOnServer() {
        long before = expiration();
        // The same approved confirmation is used in two rounds, so an approval from the client
        // alone, without the server's record, must not extend the account.
        Intent approved = new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, TestConfirmation.approved("PAY-1"));
        // Each payPal call starts a new purchase. A cancel and an approval the server has not
        // recorded both give not paid; only the third round, marked paid on the server, recharges.
        payPal(Activity.RESULT_CANCELED, null, false);
        awaitToast(R.string.pay_not_paid);
        payPal(Activity.RESULT_OK, approved, false);
        awaitToast(R.string.pay_not_paid);
        assertEquals(before, expiration());

        payPal(Activity.RESULT_OK, approved, true);
        awaitToast(R.string.pay_recharged);
        assertTrue(expiration() > before);
    }

    private void payPal(int result, Intent data, boolean paid) {
        // Resetting the toasts keeps awaitToast from matching a toast left by the previous round.
        ShadowToast.reset();
        buy(R.id.pay_paypal);
        // Waits until the fragment has started an activity for a result, then takes that intent to
        // answer it.
        TestServer.await(() -> shadowOf(host.get()).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        // Marking the order paid comes before the result is delivered, so the server already has
        // it as paid when the fragment checks.
        if (paid) assertTrue(TestPayments.markPaid(server, StoreFragment.access$300(store)));
        // receiveResult hands the result to the host activity, which routes it to the fragment
        // that started the request.
        shadowOf(host.get()).receiveResult(pay, result, data);
    }

    private void buy(int gateway) {
        GridView grid = store.getView().findViewById(R.id.gridview_products);
        // performClick on the row view returned by the adapter only reaches a click listener set
        // on that row; the GridView's item listener is not involved.
        grid.getAdapter().getView(0, null, grid).performClick();
        ShadowDialog.getLatestDialog().findViewById(gateway).performClick();
    }

    private void awaitToast(int text) {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // satisfy the wait.
        TestServer.await(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    private long expiration() {
        // Fetched fresh from the server each time, so a locally cached profile cannot hide a
        // missing recharge.
        return RestClient.getRestApi(app).refreshUser("carol", "secret").toBlocking().first().user.expiration.seconds;
    }
}
