/*
 * Entry point ButterKnife uses to bind a Faq18Fragment. The untyped bind casts the target and
 * delegates to the typed bind, which builds a Faq18Fragment_ViewBinding.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class Faq18Fragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{8271, 8272});
    }

    public Unbinder bind(Finder finder, Faq18Fragment target, Object source) {
        return new Faq18Fragment_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (Faq18Fragment) target, source);
    }
}
