/*
 * Binds a RateDialogFragment to its view: the untyped bind casts the target and hands it to the
 * typed bind. The typed bind returns a RateDialogFragment_ViewBinding that does the lookups and
 * wiring.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class RateDialogFragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{3259, 3260});
    }

    public Unbinder bind(Finder finder, RateDialogFragment target, Object source) {
        return new RateDialogFragment_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bind(finder, (RateDialogFragment) target, source);
    }
}
