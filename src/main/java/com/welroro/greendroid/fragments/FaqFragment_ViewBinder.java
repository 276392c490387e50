/*
 * Binds a FaqFragment to its view: the untyped bind casts the target and passes it to the typed
 * bind. The typed bind builds a FaqFragment_ViewBinding, whose constructor does the lookups.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class FaqFragment_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{8623, 8624});
    }

    public Unbinder bind(Finder finder, FaqFragment target, Object source) {
        return new FaqFragment_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bind(finder, (FaqFragment) target, source);
    }
}
