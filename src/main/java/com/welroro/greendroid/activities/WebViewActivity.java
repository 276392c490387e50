package com.welroro.greendroid.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import im.delight.android.webview.AdvancedWebView;

/**
 * Hosts an AdvancedWebView and receives its page, error and download callbacks through the
 * Listener interface.
 */
public class WebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {
    /**
     * Set by actionStart before launch and shared by every instance, so only the latest URL is
     * kept.
     */
    public static String viewURL;
    private KProgressHUD hud;
    @BindView(R.id.webView)
    AdvancedWebView mWebView;

    static {
        fixHelper.fixfunc(new int[]{6815, 6816, 6817, 6818, 6819, 6820, 6821, 6822, 6823, 6824, 6825});
    }

    /**
     * The URL travels in the static field, not in the Intent, so it must be assigned before
     * startActivity.
     */
    public static void actionStart(Context context, String url) {
        viewURL = url;
        context.startActivity(new Intent(context, WebViewActivity.class));
    }

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    @SuppressLint({"NewApi"})
    protected native void onPause();

    @Override
    @SuppressLint({"NewApi"})
    protected native void onResume();

    @Override
    protected native void onDestroy();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

    public native void onBackPressed();

    public native void onPageStarted(String url, Bitmap favicon);

    public native void onPageFinished(String url);

    public native void onPageError(int errorCode, String description, String failingUrl);

    public native void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

    public native void onExternalPageRequest(String url);
}
