/*
 * Lets ButterKnife bind ConnectFragment's views: the untyped bind casts the target and passes it
 * to the typed one, which creates a ConnectFragment_ViewBinding and returns it as the Unbinder.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class ConnectFragment_ViewBinder
        implements ViewBinder {

    static {
        fixHelper.fixfunc(new int[]{5637, 5638});
    }

    public Unbinder bind(Finder finder, ConnectFragment target, Object source) {
        return new ConnectFragment_ViewBinding<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Fails with ClassCastException if the target is not a ConnectFragment.
        return bind(finder, (ConnectFragment) target, source);
    }
}
