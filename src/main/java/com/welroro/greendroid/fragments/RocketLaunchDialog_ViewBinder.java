/*
 * Binds a RocketLaunchDialog to its view: the untyped bind casts the target, throwing for any
 * other type. The typed bind returns a RocketLaunchDialog_ViewBinding that does the lookups.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class RocketLaunchDialog_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{8703, 8704});
    }

    public Unbinder bind(Finder finder, RocketLaunchDialog target, Object source) {
        return new RocketLaunchDialog_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        return bind(finder, (RocketLaunchDialog) target, source);
    }
}
