package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.functions.Action1;

/**
 * Raw Action1, so call(Object) is the override; call(Throwable) is an overload.
 */
class ErrorAction implements Action1 {
    final RocketLaunchDialog outer;

    static {
        fixHelper.fixfunc(new int[]{11278, 11279});
    }

    ErrorAction(RocketLaunchDialog outer) {
        this.outer = outer;
    }

    @Override
    public native void call(Object o);

    public native void call(Throwable throwable);
}
