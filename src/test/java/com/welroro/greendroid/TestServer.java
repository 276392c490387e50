/*
 * Shared setup for the Robolectric tests. start launches a StubServer, stores its URL under the
 * TinyDB key url_base_api_rest and rebuilds the REST client so later calls reach that server. For
 * this reason account must be called after start. await polls a condition while draining the main
 * looper, so UI callbacks posted by background requests get to run between checks.
 */
package com.welroro.greendroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.RegisterResp;
import com.welroro.greendroid.utils.TinyDB;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: the stand-in API server, the app pointed at it, accounts on it, and waiting. */
public class TestServer {
    public static StubServer start(Context context) throws Exception {
        StubServer server = StubServer.start(0, "127.0.0.1", 8388, "pw", "aes-256-cfb", null);
        TinyDB.get(context).putString("url_base_api_rest", server.url());
        // The client is rebuilt only here, so a URL stored without this call would not reach the
        // REST calls.
        RestClient.rebuildRest(context);
        return server;
    }

    /** Registers an account on the server and stores it as the active profile. */
    public static Profile account(Context context, String name) {
        RegisterInfo info = new RegisterInfo();
        info.setUser_name(name);
        info.setUser_password("secret");
        info.setEmail(name + "@mail.example");
        info.setUdid("udid-" + name);
        // Blocks until the first response arrives. Any non-zero status fails the test with the
        // server's info text.
        RegisterResp resp = RestClient.getRestApi(context).regitser(info).toBlocking().first();
        if (resp.status != 0) fail(resp.info);
        // The local profile is given only the name and password; it becomes the active profile
        // through profileManager.
        Profile p = new Profile();
        p.userName = name;
        p.password = "secret";
        return GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
    }

    public static void await(BooleanSupplier condition) {
        // The deadline is 10000 ms, about ten seconds from the first check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Runs queued main-looper tasks before each recheck, so results posted to the UI
            // thread can make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // Polls every 20 ms until the condition holds or the deadline passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so that callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
