/*
 * Walks the app through its launch screens under Robolectric against a local StubServer and prints
 * the visible texts of each screen it reaches. The walk runs once on a fresh install and once with
 * a saved account. tour first points the app at the server and makes bindService for
 * GreenVpnService return that service's real binder. Between the two walks it registers an account
 * and runs the application's onCreate again, so startup code sees the saved profile. walk follows
 * each screen's next started intent for up to four screens.
 */
package com.welroro.greendroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welroro.greendroid.services.GreenVpnService;
import com.welroro.greendroid.utils.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start command (README): the stand-in server, the app pointed at it, and the app run from its
 * launcher activity, printing each screen it reaches; a first start, then a start with a saved account.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();

    @Test
    public void tour() throws Exception {
        StubServer server = TestServer.start(app);
        // The host binds the app's own VPN service.
        GreenVpnService service = Robolectric.buildService(GreenVpnService.class).create().get();
        // Robolectric answers any bindService for this component with this binder, so screens that
        // bind the VPN service get the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GreenVpnService.class), service.onBind(new Intent()));
        System.out.println("== API server " + server.url() + " (url_base_api_rest=" + TinyDB.get(app).getString("url_base_api_rest") + ")");
        System.out.println("== First start");
        walk();
        TestServer.account(app, "tour");
        // onCreate is run again so that application startup repeats with the newly saved profile
        // in place before the second walk.
        app.onCreate();
        System.out.println("== Start with a saved account");
        walk();
        // stop is static and shuts down the server started at the top of tour.
        StubServer.stop();
    }

    private void walk() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk is capped at four screens, and it also ends as soon as a screen starts nothing,
        // which leaves intent null.
        for (int i = 0; i < 4 && intent != null; i++) {
            Activity activity;
            try {
                // setup drives create, start and resume so the layout is inflated. Any failure
                // prints the screen's short class name and ends the whole walk.
                activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            } catch (Throwable e) {
                System.out.println("[" + intent.getComponent().getShortClassName() + "] could not open: " + e);
                return;
            }
            Activity shown = activity;
            try {
                // Waits up to TestServer's ten-second limit for the screen to start another
                // activity. A timeout means the screen stays put, and its texts are still printed.
                TestServer.await(() -> shadowOf(shown).peekNextStartedActivity() != null);
            } catch (AssertionError idle) {
                // stays on this screen
            }
            StringBuilder texts = new StringBuilder();
            texts(activity.getWindow().getDecorView(), texts);
            System.out.println("[" + activity.getClass().getSimpleName() + "]" + texts);
            // getNextStartedActivity consumes the recorded intent, so the next loop opens exactly
            // that screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Collects texts depth-first, skipping any view that is not VISIBLE together with its whole
     * subtree. For example, a visible layout holding a TextView "Hi" and an empty TextView appends
     * only " | Hi".
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
