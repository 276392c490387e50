/*
 * Shows one web page in an AdvancedWebView. actionStart stores the URL in the static viewURL and
 * starts the screen, and onCreate loads it. The spinner shows on each page start and hides on
 * finish or error. Lifecycle callbacks are forwarded to the web view, and downloads and external
 * pages go to another app through ACTION_VIEW.
 */
package com.welroro.greendroid.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import im.delight.android.webview.AdvancedWebView;

public class WebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {
    /**
     * Shared by all instances: a screen loads whatever URL the latest actionStart stored.
     */
    public static String viewURL;
    private KProgressHUD hud;
    @BindView(R.id.webView)
    AdvancedWebView mWebView;

    static {
        fixHelper.fixfunc(new int[]{6815, 6816, 6817, 6818, 6819, 6820, 6821, 6822, 6823, 6824, 6825});
    }

    public static void actionStart(Context context, String url) {
        viewURL = url;
        context.startActivity(new Intent(context, WebViewActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Built here but shown only from onPageStarted.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(getString(R.string.acc_loading));
        // Set before loadUrl, so the first page's start and finish reach this listener.
        mWebView.setListener(this, this);
        mWebView.loadUrl(viewURL);
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onPause() {
        // The web view is paused before the activity's own onPause and resumed after its onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The spinner is closed before the web view and the window go away.
        hud.dismiss();
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes results on, so the web view can finish what it started, such as a file chooser.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    // The page goes back first; the screen closes when it cannot.
    public void onBackPressed() {
        if (mWebView.onBackPressed()) super.onBackPressed();
    }

    public void onPageStarted(String url, Bitmap favicon) {
        hud.show();
    }

    public void onPageFinished(String url) {
        hud.dismiss();
    }

    public void onPageError(int errorCode, String description, String failingUrl) {
        hud.dismiss();
        Toast.makeText(this, description, Toast.LENGTH_SHORT).show();
    }

    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Downloads are not handled here; the URL goes to another app like an external page.
        onExternalPageRequest(url);
    }

    public void onExternalPageRequest(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
