/*
 * Checks the payment demo screens under Robolectric without a server. PayDemoActivity.pay, with no
 * keys configured, must show a dialog with the need-keys message whose positive button finishes
 * the activity. H5PayDemoActivity's WebViewClient must claim pay URLs without loading them, while
 * it loads other URLs into the same WebView. After each dialog click the main looper is drained so
 * that the finish posted by the button runs.
 */
package com.welroro.greendroid.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welroro.greendroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayDemoTest {
    @Test
    public void payWithoutKeysShowsTheConfigureDialog() {
        PayDemoActivity demo = Robolectric.buildActivity(PayDemoActivity.class).setup().get();
        // The test passes null as the View argument.
        demo.pay(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(demo.getString(R.string.pay_demo_need_keys), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(demo.isFinishing());
    }

    @Test
    public void h5PagePayUrlsGoToPayTaskOthersLoad() {
        H5PayDemoActivity h5 = Robolectric.buildActivity(H5PayDemoActivity.class,
                new Intent().putExtra("url", "https://shop.example/")).setup().get();
        // The page's WebView is taken as the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) h5.findViewById(android.R.id.content)).getChildAt(0);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The pay URL is claimed and the last loaded URL is still the start page, so it never
        // reached the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://mclient.alipay.com/pay?order=1"));
        assertEquals("https://shop.example/", shadowOf(web).getLastLoadedUrl());
        // An ordinary URL is also claimed but is loaded into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://shop.example/next"));
        assertEquals("https://shop.example/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void h5WithoutUrlShowsDialogThatCloses() {
        // Without the "url" extra the activity shows a dialog as soon as it is created.
        H5PayDemoActivity h5 = Robolectric.buildActivity(H5PayDemoActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h5.isFinishing());
    }
}
