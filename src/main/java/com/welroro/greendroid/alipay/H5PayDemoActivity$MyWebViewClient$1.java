/*
 * Background task that hands an order taken from an H5 payment URL to the Alipay PayTask. If the
 * SDK returns a non-empty return URL, that URL is loaded in the WebView.
 */
package com.welroro.greendroid.alipay;

import android.webkit.WebView;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

class H5PayDemoActivity$MyWebViewClient$1 implements Runnable {
    final H5PayDemoActivity.MyWebViewClient this$1;

    final String val$ex;

    final PayTask val$task;

    final WebView val$view;

    static {
        fixHelper.fixfunc(new int[]{5992, 1});
    }

    H5PayDemoActivity$MyWebViewClient$1(H5PayDemoActivity.MyWebViewClient myWebViewClient, PayTask payTask, String ex, WebView webView) {
        this.this$1 = myWebViewClient;
        this.val$task = payTask;
        this.val$ex = ex;
        this.val$view = webView;
    }

    @Override
    public void run() {
        // h5Pay blocks until the payment flow ends, which is why this runs on its own thread and
        // not in the WebView callback.
        H5PayResultModel result = val$task.h5Pay(val$ex, true);
        if (!TextUtils.isEmpty(result.getReturnUrl())) {
            // The WebView has to be driven from its own thread, so loading the return URL is
            // posted back to it.
            val$view.post(() -> val$view.loadUrl(result.getReturnUrl()));
        }
    }
}
