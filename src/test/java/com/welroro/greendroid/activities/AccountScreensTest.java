/*
 * Covers the sign-in screens against the StubServer: quick start without registration, email-first
 * quick start, login, the saved-account list and the contract web page. setUp points the app at a
 * fresh server and fixes ANDROID_ID; tearDown stops the server and clears sticky events. Screens
 * are chained by helpers. next waits until an activity has started another and consumes that
 * intent. click performs a click and drains the main looper. login goes from the quick-start
 * screen through its login link. Assertions read the active profile and TinyDB keys to check what
 * each flow stored.
 */
package com.welroro.greendroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.TestServer;
import com.welroro.greendroid.UserProfileTest;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        StubServer.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Blocks up to ten seconds. Because the intent is consumed, a second call waits for a further
     * start.
     */
    private static Intent next(Activity a) {
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs handlers posted by the click before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private Profile active() {
        return app.profileManager.getActivedProfile();
    }

    @Test
    public void quickStartStoresAccountAndOpensMainScreen() {
        LoginWithoutRegisterActivity a = Robolectric.setupActivity(LoginWithoutRegisterActivity.class);
        click(a, R.id.no_register_button);
        assertOpens(MainActivity.class, next(a));
        // Quick start stores a generated account whose name starts with "u", and its current
        // region list contains "us".
        assertTrue(active().userName.startsWith("u"));
        assertTrue(TinyDB.get(app).getString("list_region_current").contains("us"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void doubleTapAndUnagreedContractStartNothingTwice() {
        LoginWithoutRegisterActivity a = Robolectric.setupActivity(LoginWithoutRegisterActivity.class);
        // The contract button toggles agreement, which starts on. This tap turns it off, so quick
        // start is refused with a toast and no progress hud is created; the next tap turns
        // agreement back on.
        click(a, R.id.user_contract_btn);
        click(a, R.id.no_register_button);
        assertEquals(a.getString(R.string.acc_agree_contract_first), ShadowToast.getTextOfLatestToast());
        assertNull(a.hud);
        click(a, R.id.user_contract_btn);
        // onClick is called directly twice. The second call, made while the first is pending,
        // keeps the same hud object, and the MainActivity start still follows.
        a.onClick(a.noRegisterButton);
        Object hud = a.hud;
        a.onClick(a.noRegisterButton);
        assertSame(hud, a.hud);
        assertOpens(MainActivity.class, next(a));
    }

    @Test
    public void configAsksEmailFirstAndRefusesBadOnes() {
        // With email_need_autoreg set, quick start first shows the rocket_launch_dialog asking for
        // an email.
        TinyDB.get(app).putBoolean("email_need_autoreg", true);
        LoginWithoutRegisterActivity a = Robolectric.setupActivity(LoginWithoutRegisterActivity.class);
        click(a, R.id.no_register_button);
        TestServer.await(() -> a.getSupportFragmentManager().findFragmentByTag("rocket_launch_dialog") != null);
        View d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("rocket_launch_dialog")).getView();
        TextView tips = d.findViewById(R.id.check_in_tips);
        EditText mail = d.findViewById(R.id.user_email_et);
        // An empty field and then a malformed address each put an error into check_in_tips and
        // create no profile. The looper is drained between attempts so posted work finishes.
        d.findViewById(R.id.recharge_btn).performClick();
        assertEquals(a.getString(R.string.empty_mail), tips.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mail.setText("not-an-address");
        d.findViewById(R.id.recharge_btn).performClick();
        assertEquals(a.getString(R.string.acc_invalid_mail), tips.getText().toString());
        assertNull(active());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mail.setText("carol@mail.example");
        // Only a well-formed address lets quick start proceed, and the address is saved on the new
        // profile.
        d.findViewById(R.id.recharge_btn).performClick();
        assertOpens(MainActivity.class, next(a));
        assertEquals("carol@mail.example", active().userEmail);
    }

    private LoginActivity login(String name, String password) {
        LoginWithoutRegisterActivity start = Robolectric.setupActivity(LoginWithoutRegisterActivity.class);
        click(start, R.id.login_link_button);
        // Robolectric only records started intents, so the login screen is built from the recorded
        // intent by hand.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, next(start)).setup().get();
        ((EditText) a.findViewById(R.id.login_username)).setText(name);
        ((EditText) a.findViewById(R.id.login_password)).setText(password);
        click(a, R.id.login_button);
        return a;
    }

    private void register(String name) {
        // Registers through the REST API with only a name and password, bypassing the screens.
        RegisterInfo info = new RegisterInfo();
        info.setUser_name(name);
        info.setUser_password("secret");
        RestClient.getRestApi(app).regitser(info).toBlocking().first();
    }

    @Test
    public void loginStoresAccountAndOpensMainScreen() {
        register("dave");
        LoginActivity a = login("dave", "secret");
        assertOpens(MainActivity.class, next(a));
        assertEquals("dave", active().userName);
        assertEquals("secret", active().password);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldsAreRefused() {
        register("erin");
        LoginActivity a = login("erin", "nope");
        // The wrong password comes back from the server as a toast, and no profile becomes active.
        TestServer.await(() -> "wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(active());
        // An empty name is refused locally: the toast is already present right after the click,
        // with no server round trip.
        login("", "secret");
        assertEquals(a.getString(R.string.acc_empty_name_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedAccountPickFillsFields() {
        register("old");
        register("new");
        // "new" is logged out twice and "old" once, yet the list has two rows, so repeat logouts
        // of one name share a single entry. Row 0 is "new", the latest logout, and its time reads
        // as today.
        logInAndOut("old");
        logInAndOut("new");
        logInAndOut("new");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        click(a, R.id.register_logout_button);
        ListView list = (ListView) a.popupWindow.getContentView();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(a.getString(R.string.acc_logout_today), ((TextView) row.findViewById(R.id.logout_time)).getText().toString());
        // Picking a row fills both fields with the saved name and password and dismisses the
        // popup.
        row.performClick();
        assertEquals("new", ((EditText) a.findViewById(R.id.login_username)).getText().toString());
        assertEquals("secret", ((EditText) a.findViewById(R.id.login_password)).getText().toString());
        assertTrue(!a.popupWindow.isShowing());
    }

    /** Logs in, then out of this device from the account page's settings list. */
    private void logInAndOut(String name) {
        assertOpens(MainActivity.class, next(login(name, "secret")));
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        UserProfileTest.row(page, 1);
        TestServer.await(page::isFinishing);
    }

    @Test
    public void contractLinkOpensContractPageAndBackGoesBackInPage() {
        // Startup runs again so the config is fetched. The test waits until contract_service_user
        // is stored before opening the link.
        app.onCreate();
        TestServer.await(() -> !TinyDB.get(app).getString("contract_service_user").isEmpty());
        LoginWithoutRegisterActivity start = Robolectric.setupActivity(LoginWithoutRegisterActivity.class);
        click(start, R.id.user_contract_link);
        Intent intent = next(start);
        assertOpens(WebViewActivity.class, intent);
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(w.mWebView);
        assertEquals("https://site.example/contract", web.getLastLoadedUrl());
        // With history, back goes back inside the WebView and the activity stays open. Without
        // history, back finishes the activity.
        web.setCanGoBack(true);
        w.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(!w.isFinishing());
        web.setCanGoBack(false);
        w.onBackPressed();
        assertTrue(w.isFinishing());
    }
}
