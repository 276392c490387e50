/*
 * Fills WebViewActivity.mWebView from the layout's webView id, failing at bind time with the field
 * named if that view is absent or of another type; unbind nulls it and throws if run twice.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import im.delight.android.webview.AdvancedWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    static {
        fixHelper.fixfunc(new int[]{8430, 1});
    }

    public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
        super();
        this.target = target;
        target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field \'mWebView\'", AdvancedWebView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWebView = null;
        this.target = null;
    }
}
