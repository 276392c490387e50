/*
 * Exercises UserProfileActivity against the StubServer with an account that is registered, checked
 * in and active. setUp sets ANDROID_ID to the udid the account was registered with and checks in
 * once. It then opens the page and waits for the score view to read "10", so every test starts
 * from a profile refreshed from the server. Tests use row to open the gear's settings popup, and
 * they call the private traffic formatter by reflection. tearDown stops the server and clears
 * sticky EventBus events so they do not carry into the next test.
 */
package com.welroro.greendroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.activities.UserProfileActivity;
import com.welroro.greendroid.network.RestClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** J5: the account page against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    private UserProfileActivity page;

    @Before
    public void setUp() throws Exception {
        TestServer.start(app);
        // Matches the udid that TestServer.account registers ("udid-" plus the name), so the later
        // offlineDevice query names this device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "udid-carol");
        TestServer.account(app, "carol");
        // The single check-in gives the score that the await below expects to be "10".
        RestClient.getRestApi(app).processCheckin("carol", "secret").toBlocking().first();
        page = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The score reading "10" shows that the page's refresh has come back from the server.
        TestServer.await(() -> text(R.id.user_score).equals("10"));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void showsRefreshedProfileAndLogsOutThisDevice() {
        assertEquals("carol", text(R.id.user_name));
        assertEquals("carol@mail.example", text(R.id.user_email));
        // Used traffic of zero formats as "0 B" and the account's total as "1 GB", joined by " /
        // ".
        assertEquals("0 B / 1 GB", text(R.id.user_total_traffic));
        // Row 1 logs out. The page finishes when logout completes; after that no profile is
        // active, list_record_logout holds a JSON entry for the user, and the server answers
        // status 1 for this device.
        row(page, 1);
        TestServer.await(page::isFinishing);
        assertNull(app.profileManager.getActivedProfile());
        assertTrue(TinyDB.get(app).getString("list_record_logout").contains("\"username\":\"carol\""));
        assertEquals(1, RestClient.getRestApi(app).offlineDevice("carol", "udid-carol").toBlocking().first().status);
    }

    @Test
    public void changesPasswordOnlyWithTheCurrentOne() {
        // A wrong current password shows the server's message and leaves the stored password
        // unchanged. The correct one updates it both locally and on the server, which refreshUser
        // succeeding with the new password confirms.
        changePassword("wrong", "new1");
        assertEquals("wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertEquals("secret", app.profileManager.getActivedProfile().password);
        changePassword("secret", "new1");
        assertEquals("password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("new1", app.profileManager.getActivedProfile().password);
        assertEquals(0, RestClient.getRestApi(app).refreshUser("carol", "new1").toBlocking().first().status);
    }

    @Test
    public void editsEmailAndKeepsDialogOnEmptyOne() {
        page.findViewById(R.id.edit_email_layout).performClick();
        TestServer.await(() -> page.getSupportFragmentManager().findFragmentByTag("bind_email_fragment") != null);
        Dialog dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("bind_email_fragment")).getDialog();
        // Submitting with the email field still empty must leave the dialog showing.
        dialog.findViewById(R.id.recharge_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.user_email_et)).setText("carol2@mail.example");
        // A non-empty address is accepted. The page's email view and the active profile both take
        // the new value once the server replies.
        dialog.findViewById(R.id.recharge_btn).performClick();
        TestServer.await(() -> text(R.id.user_email).equals("carol2@mail.example"));
        assertEquals("carol2@mail.example", app.profileManager.getActivedProfile().userEmail);
    }

    @Test
    public void trafficInReadableUnits() throws Exception {
        // getTrafficUnit is private, so it is reached by reflection.
        java.lang.reflect.Method unit = UserProfileActivity.class.getDeclaredMethod("getTrafficUnit", long.class);
        unit.setAccessible(true);
        // 1023 is below 1024 and stays in bytes. 1536 = 1.5 × 1024 gives "1.5 KB". 2L << 40 = 2 ×
        // 1024^4 gives "2 TB" with no decimal part.
        assertEquals("1023 B", unit.invoke(page, 1023L));
        assertEquals("1.5 KB", unit.invoke(page, 1536L));
        assertEquals("2 TB", unit.invoke(page, 2L << 40));
    }

    private void changePassword(String current, String next) {
        // The toast shadow is reset so the await below only sees a toast from this attempt.
        ShadowToast.reset();
        row(page, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(current);
        ((EditText) dialog.findViewById(R.id.new_password)).setText(next);
        // The positive button submits the current and new password that were typed into the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Opens the settings list from the gear and taps a row (0 change password, 1 log out). */
    public static void row(UserProfileActivity page, int position) {
        page.findViewById(R.id.setting_action).performClick();
        // Idling lets the popup show and lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is held in the activity's private field popupWindow, so it is read by
        // reflection.
        ListView list = (ListView) ReflectionHelpers.<PopupWindow>getField(page, "popupWindow").getContentView();
        list.getChildAt(position).findViewById(R.id.setting_name).performClick();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
