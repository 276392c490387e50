/*
 * Robolectric tests that WXEntryActivity turns WeChat's answers into EventBus events and then
 * finishes. The share test builds the activity from the intent its share request started and reads
 * the sticky WeChatShareResult. The login test subscribes through onLogin and runs the
 * access-token task against the test server. tearDown undoes the server, the sticky events and the
 * subscription between tests.
 */
package com.welroro.greendroid.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.TestServer;
import com.welroro.greendroid.events.WeChatShareResult;
import com.welroro.greendroid.events.WeiXinLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** WeChat's answers handed on (J23). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private WeiXinLoginEvent login;

    @Subscribe
    public void onLogin(WeiXinLoginEvent event) {
        login = event;
    }

    @After
    public void tearDown() {
        // stop() does nothing when no server is running, so this also holds after the share test.
        StubServer.stop();
        // Without this, a sticky share result would carry over into the next test.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void shareAnswerBecomesStickyResult() {
        GreenDroidApp.wxApi.sendReq(new SendMessageToWX.Req());
        // The activity is built from the intent that sendReq started, as Robolectric recorded it,
        // so it receives that share answer.
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(EventBus.getDefault().getStickyEvent(WeChatShareResult.class).isSuccess());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedTokenRequestFailsLogin() throws Exception {
        String url = TestServer.start(RuntimeEnvironment.getApplication()).url() + "/api/sns/oauth2/access_token?code=c";
        // Registered before the task runs, so the login event it posts reaches onLogin.
        EventBus.getDefault().register(this);
        WXEntryActivity a = Robolectric.setupActivity(WXEntryActivity.class);
        a.new AccessTokenAsyncTask().execute(url);
        TestServer.await(() -> login != null);
        assertFalse(login.result);
        assertTrue(a.isFinishing());
    }
}
