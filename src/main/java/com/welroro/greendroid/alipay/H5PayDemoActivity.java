/*
 * Hosts a WebView for an H5 checkout page given by the "url" extra. Each navigation passes through
 * MyWebViewClient, which asks PayTask whether the URL carries an order. If it does not, the page
 * loads normally. If it does, payment runs on a worker thread and its return URL is loaded
 * afterwards. Without a URL the activity shows only a warning whose button finishes it.
 */
package com.welroro.greendroid.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.ali.fixHelper;
import com.alipay.sdk.app.PayTask;
import com.welroro.greendroid.R;

@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
public class H5PayDemoActivity extends Activity {
	private WebView mWebView;

	static {
		fixHelper.fixfunc(new int[]{13064, 13065, 13066, 13067, 13068});
	}

	class MyWebViewClient extends WebViewClient {
		static {
			fixHelper.fixfunc(new int[]{5148, 1});
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			PayTask task = new PayTask(H5PayDemoActivity.this);
			// An empty result means ordinary navigation, which is loaded into the same WebView.
			String ex = task.fetchOrderInfoFromH5PayUrl(url);
			if (TextUtils.isEmpty(ex)) {
				webView.loadUrl(url);
			} else {
				new Thread(new H5PayDemoActivity$MyWebViewClient$1(this, task, ex, webView)).start();
			}
			// Returning true tells the WebView this client has handled every URL itself.
			return true;
		}
		private MyWebViewClient() {
		}
	}

	@Override
	public void onBackPressed() {
		// Back walks the WebView history first and finishes only when nothing is left. mWebView
		// stays null when onCreate returned early.
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		String url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			new AlertDialog.Builder(this).setTitle(R.string.pay_demo_warning).setMessage(R.string.pay_demo_no_url)
					.setPositiveButton(R.string.ok, new H5PayDemoActivity$1(this)).show();
			// Returns before mWebView is created, which is why onBackPressed and onDestroy check
			// it for null.
			return;
		}
		mWebView = new WebView(getApplicationContext());
		setContentView(mWebView);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its children and destroyed before the activity goes. The
		// field is then nulled so later checks see it as gone.
		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}
}
