/*
 * Tests application start-up in four situations: with no server, with a saved account that logs in
 * in the background, with a wrong stored password, and for which screen the splash activity opens.
 * The tests point the app at a local server and save an account through TestServer, then call
 * GreenDroidApp.onCreate again by hand. They then poll with TestServer.await until the background
 * work becomes visible. tearDown stops the server and clears sticky EventBus events so that one
 * test's LoginEvent cannot reach the next.
 */
package com.welroro.greendroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.activities.SplashActivity;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.LoginEvent;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.services.GreenVpnService;
import com.welroro.greendroid.utils.TinyDB;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StubServer.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void startsWithoutServerAndOpensEmptyProfileDatabase() {
        assertEquals(app, GreenDroidApp.getInstance());
        assertNull(app.profileManager.getProfile(1));
        assertNull(app.profileManager.getActivedProfile());
        // With no server started, the stored REST base is still the built-in default.
        assertEquals("https://api.example", TinyDB.get(app).getString("url_base_api_rest"));
    }

    @Test
    public void savedAccountLogsInAtStartAndTakesServerFigures() throws Exception {
        TestServer.start(app);
        Profile saved = TestServer.account(app, "alice");
        // Checks in once through the REST client before start-up. The start-up login is then
        // expected to bring userscore 10 and the account's e-mail.
        RestClient.getRestApi(app).processCheckin("alice", "secret").toBlocking().first();
        app.onCreate();
        // The login runs in the background, so the test polls until the score is positive.
        TestServer.await(() -> app.profileManager.getActivedProfile().userscore > 0);
        Profile p = app.profileManager.getActivedProfile();
        assertEquals(saved.id, p.id);
        assertEquals(10, p.userscore);
        assertEquals("alice@mail.example", p.userEmail);
        assertFalse(app.profileManager.getActivedProfile().planname.isEmpty());
    }

    @Test
    public void wrongPasswordPostsFailedLogin() throws Exception {
        TestServer.start(app);
        Profile saved = TestServer.account(app, "bob");
        // Saving a wrong password makes the start-up login fail. It posts a sticky LoginEvent with
        // result false and a non-null info.
        saved.password = "wrong";
        app.profileManager.createOrUpdateProfile(saved);
        app.onCreate();
        TestServer.await(() -> EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
        LoginEvent event = EventBus.getDefault().getStickyEvent(LoginEvent.class);
        assertFalse(event.result);
        assertNotNull(event.info);
    }

    @Test
    public void firstStartOpensQuickStart() {
        // With no saved profile, the splash activity opens the quick-start screen.
        assertEquals(LoginWithoutRegisterActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void startWithSavedAccountOpensMainScreen() {
        // Any stored profile, even an empty one, counts as a saved account.
        app.profileManager.createOrUpdateProfile(new Profile());
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void launcherAgainKeepsARunningVpnAndStopsWhatACrashedRunLeft() throws Exception {
        TestServer.start(app);
        TestServer.account(app, "hana");
        GreenVpnService vpn = Robolectric.buildService(GreenVpnService.class).create().get();
        Process stray = null;
        try {
            ActivityController<MainActivity> main = MainScreenTest.connectFromLauncher(app, vpn);
            main.get().onBackPressed();
            main.pause().stop().destroy();
            // Collects the VPN child processes before the splash runs again. Each of them must
            // still be alive afterwards.
            List<ProcessHandle> running = appProcesses();
            assertFalse(running.isEmpty());
            splashNext();
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the splash time to act, for instance to stop what is running, before
            // the checks. Here it must leave the VPN in state 2 with the started flag still set.
            Thread.sleep(1000);
            assertTrue(running.stream().allMatch(ProcessHandle::isAlive));
            assertEquals(2, vpn.getState());
            assertTrue(app.isServiceStarted());
            vpn.stopRunner(true, null);
            vpn.onDestroy();
            // What a run that died leaves: its flag and a process of its own.
            app.setServiceStarted(true);
            String dir = app.getApplicationInfo().dataDir;
            // Starts ss-local from the data directory with the VPN config. The splash must end
            // this process and clear the flag.
            stray = new ProcessBuilder(dir + "/ss-local", "-c", dir + "/ss-local-vpn.conf").start();
            Process left = stray;
            splashNext();
            TestServer.await(() -> !left.isAlive() && !app.isServiceStarted());
        } finally {
            vpn.stopRunner(true, null);
            vpn.onDestroy();
            if (stray != null) stray.destroy();
        }
    }

    /**
     * Keeps descendant processes whose command line contains the data directory plus one of
     * MainActivity.EXECUTABLES. A process with no visible command line counts as "" and never
     * matches.
     */
    private List<ProcessHandle> appProcesses() {
        String dir = app.getApplicationInfo().dataDir + "/";
        return ProcessHandle.current().descendants().filter(h -> Arrays.stream(MainActivity.EXECUTABLES)
                .anyMatch(name -> h.info().commandLine().orElse("").contains(dir + name))).collect(Collectors.toList());
    }

    private Intent splashNext() {
        // Builds the splash activity and waits for the activity it starts. getNextStartedActivity
        // consumes that intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }
}
