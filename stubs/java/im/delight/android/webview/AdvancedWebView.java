/* Stand-in for AdvancedWebView (im.delight.android.webview): a WebView with the page-event Listener type. */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, final Listener listener) {
        // Listener.onExternalPageRequest is never called in this stub; the library calls it for
        // links to hosts outside its permitted list.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onPageError(errorCode, description, failingUrl);
            }
        });
        setDownloadListener((url, userAgent, disposition, mimeType, length) -> listener.onDownloadRequested(url,
                URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent));
    }

    /** True when the page has no history left and the screen may close. */
    public boolean onBackPressed() {
        if (!canGoBack()) return true;
        goBack();
        return false;
    }

    public void onDestroy() {
        destroy();
    }

    /** Carries file-chooser results; this stand-in opens no chooser. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
