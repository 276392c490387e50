package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.functions.Action0;

/**
 * Action0 takes no argument, so this carries nothing but the dialog.
 */
class CompleteAction implements Action0 {
    final RocketLaunchDialog outer;

    static {
        fixHelper.fixfunc(new int[]{11227, 1});
    }

    CompleteAction(RocketLaunchDialog outer) {
        this.outer = outer;
    }

    @Override
    public native void call();
}
