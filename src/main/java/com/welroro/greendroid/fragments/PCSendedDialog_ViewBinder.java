/*
 * Binds a PCSendedDialog to its view: the untyped bind casts the target, throwing for any other
 * type. The typed bind builds the PCSendedDialog_ViewBinding that does the lookups.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class PCSendedDialog_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{13627, 13628});
    }

    public Unbinder bind(Finder finder, PCSendedDialog target, Object source) {
        return new PCSendedDialog_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bind(finder, (PCSendedDialog) target, source);
    }
}
