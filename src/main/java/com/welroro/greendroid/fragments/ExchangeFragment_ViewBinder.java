/*
 * Entry point ButterKnife uses to bind an ExchangeFragment. The untyped bind casts the target and
 * delegates to the typed bind, which builds an ExchangeFragment_ViewBinding; that object's unbind
 * later clears the bindings.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class ExchangeFragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{9903, 9904});
    }

    public Unbinder bind(Finder finder, ExchangeFragment target, Object source) {
        return new ExchangeFragment_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (ExchangeFragment) target, source);
    }
}
