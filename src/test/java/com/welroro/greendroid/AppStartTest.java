package com.welroro.greendroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.activities.SplashActivity;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.LoginEvent;
import com.welroro.greendroid.network.RestClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    }

    @Test
    public void savedAccountLogsInAtStartAndTakesServerFigures() throws Exception {
        TestServer.start(app);
        Profile saved = TestServer.account(app, "alice");
        RestClient.getRestApi(app).processCheckin("alice", "secret").toBlocking().first();
        app.onCreate();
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
        assertEquals(LoginWithoutRegisterActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void startWithSavedAccountOpensMainScreen() {
        app.profileManager.createOrUpdateProfile(new Profile());
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    private Intent splashNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }
}
