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

    public Unbinder bind(Finder finder, ConnectFragment connectfragment, Object obj) {
        return new ConnectFragment_ViewBinding<>(connectfragment, finder, obj);
    }

    /**
     * Untyped entry point defined by ViewBinder. The typed overload above is a separate method.
     */
    @Override
    public Unbinder bind(Finder finder, Object target, Object obj) {
        return bind(finder, (ConnectFragment) target, obj);
    }
}
