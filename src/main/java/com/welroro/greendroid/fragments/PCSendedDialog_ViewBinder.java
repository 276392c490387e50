package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class PCSendedDialog_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{13627, 13628});
    }

    /**
     * Typed overload; calls through the ViewBinder interface land on the raw bind below.
     */
    public native Unbinder bind(Finder finder, PCSendedDialog target, Object source);

    @Override
    public native Unbinder bind(final Finder finder, final Object target, Object source);
}
