/*
 * ButterKnife entry point for WebViewActivity: bind creates the binding that fills mWebView. The
 * Object overload casts and delegates, so another target type throws ClassCastException.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class WebViewActivity_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{6698, 6699});
    }

    public WebViewActivity_ViewBinder() {
        super();
    }

    public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
        return new WebViewActivity_ViewBinding<>(target, finder, source);
    }

    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (WebViewActivity) target, source);
    }
}
