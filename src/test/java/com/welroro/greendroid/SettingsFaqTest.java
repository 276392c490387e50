/*
 * Tests the FAQ and settings fragments, each added to a bare AppCompatActivity host, against a
 * local server started before each test. add() commits synchronously so the fragment's views exist
 * at once. startTwice runs start-up twice so config-derived values reach TinyDB. The server's
 * records show which requests were made. tearDown restores the US locale because some tests switch
 * it.
 */
package com.welroro.greendroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.welroro.greendroid.activities.WebViewActivity;
import com.welroro.greendroid.adapters.FaqAdapter18;
import com.welroro.greendroid.adapters.QuestionsAdapter;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.TabPosEvent;
import com.welroro.greendroid.fragments.BindEmailFragment;
import com.welroro.greendroid.fragments.Faq18Fragment;
import com.welroro.greendroid.fragments.FaqFragment;
import com.welroro.greendroid.fragments.PCSendedDialog;
import com.welroro.greendroid.fragments.SettingsFragment;
import com.welroro.greendroid.utils.TinyDB;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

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

import stubserver.StubServer;

/** J24 (FAQ tabs) and J25 (settings), each fragment in a plain activity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFaqTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test gets a fresh host and fragment manager.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Keeps the returned server so tests can inspect its records.
        server = TestServer.start(app);
    }

    @After
    public void tearDown() {
        StubServer.stop();
        Locale.setDefault(Locale.US);
    }

    @Test
    public void faqListsQuestionsOfDeviceLanguageAndOpensTappedGroup() {
        // The Chinese locale selects the Chinese question set, which has two groups.
        Locale.setDefault(Locale.CHINA);
        View view = add(new FaqFragment());
        ExpandableListView list = view.findViewById(R.id.listview_questions);
        TestServer.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("如何连接？", list.getExpandableListAdapter().getGroup(0));
        // Clicking group position 0 expands it. The idle runs the posted work before the check.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isGroupExpanded(0));
        assertEquals("在连接页选择地区，然后点击开关。", list.getExpandableListAdapter().getChild(0, 0));
    }

    @Test
    public void faq18ListsAnswersAndContactOpensWebsite() {
        startTwice();
        View view = add(new Faq18Fragment());
        ListView list = view.findViewById(R.id.expandable_listview);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("How do I connect?", list.getAdapter().getItem(0));
        view.findViewById(R.id.contact_button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced buttons take clicks again
        assertOpened("https://site.example/");
    }

    @Test
    public void emptyAnswerHasNothingToOpen() {
        // An empty answer yields no child rows in the expandable list and a hidden answer view in
        // the flat list.
        QuestionsAdapter questions = new QuestionsAdapter(host, Arrays.asList("q"), Collections.singletonMap("q", ""));
        assertEquals(0, questions.getChildrenCount(0));
        FaqAdapter18 rows = new FaqAdapter18(host, Collections.singletonMap("q", ""), Arrays.asList("q"));
        assertEquals(View.GONE, rows.getView(0, null, new ListView(host)).findViewById(R.id.question_answer).getVisibility());
    }

    @Test
    public void settingsOpenWebsiteSecurityAndSendDesktopVersion() {
        // Storing an e-mail lets the desktop-version button send the request straight away.
        Profile p = TestServer.account(app, "dave");
        p.userEmail = "dave@mail.example";
        app.profileManager.createOrUpdateProfile(p);
        startTwice();
        View view = add(new SettingsFragment());
        view.findViewById(R.id.website_button).performClick();
        assertOpened("https://site.example/");
        view.findViewById(R.id.security_button).performClick();
        // Runs the pending fragment transaction so the security fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("security_fragment"));
        view.findViewById(R.id.download_desktop_button).performClick();
        // The request is asynchronous, so the test waits for the confirmation dialog before
        // checking the recorded request.
        TestServer.await(() -> host.getSupportFragmentManager().findFragmentByTag("pc_sended_dialog") instanceof PCSendedDialog);
        assertTrue(server.records.toString().contains("send_desktop_version_via_email {email=dave@mail.example"));
    }

    @Test
    public void desktopVersionAsksForEmailFirst() {
        TestServer.account(app, "erin"); // the stored profile has no e-mail yet
        add(new SettingsFragment()).findViewById(R.id.download_desktop_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without an e-mail, the e-mail binding fragment opens and no send request reaches the
        // server.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("bind_email_fragment") instanceof BindEmailFragment);
        assertFalse(server.records.toString().contains("send_desktop"));
    }

    @Test
    public void sharesAppThroughQQ() {
        // Stores the share URL before the button is clicked. Picking a share target closes the
        // dialog and shows "Shared".
        TinyDB.get(app).putString("url_share", "https://site.example/share");
        add(new SettingsFragment()).findViewById(R.id.share_app_button).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.share_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choices.isShowing());
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redDotOnlyForNewerVersion() {
        View dot = add(new SettingsFragment()).findViewById(R.id.redDotIV);
        // Posting tab 3 makes the fragment recheck the version flag. The dot is hidden while the
        // flag is false and shown once it is true.
        EventBus.getDefault().post(new TabPosEvent(3));
        assertEquals(View.GONE, dot.getVisibility());
        TinyDB.get(app).putBoolean("version_new_has", true);
        EventBus.getDefault().post(new TabPosEvent(3));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    /** The first start takes the config address from the app config; the second asks it for the website. */
    private void startTwice() {
        app.onCreate();
        TestServer.await(() -> !TinyDB.get(app).getString("url_a_yun").isEmpty());
        app.onCreate();
        TestServer.await(() -> !TinyDB.get(app).getString("site_web").isEmpty());
    }

    private View add(Fragment fragment) {
        // commitNow so getView is non-null when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private void assertOpened(String url) {
        assertEquals(WebViewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Compares against the static viewURL field on WebViewActivity.
        assertEquals(url, WebViewActivity.viewURL);
    }
}
