package com.welroro.greendroid.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

/**
 * Silences lint warnings only. It changes nothing at runtime.
 */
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

		/**
		 * Returning true stops the WebView from loading the URL itself.
		 */
		@Override
		public native boolean shouldOverrideUrlLoading(WebView webView, String str);
		/**
		 * Private, so only the enclosing activity creates this client.
		 */
		private MyWebViewClient() {
		}
	}

	@Override
	public native void onBackPressed();

	@Override
	public native void finish();

	// Called only for changes the manifest declares as handled. For other changes the activity is
	// recreated.
	@Override
	public native void onConfigurationChanged(Configuration configuration);

	@Override
	protected native void onCreate(Bundle bundle);

	@Override
	protected native void onDestroy();
}
