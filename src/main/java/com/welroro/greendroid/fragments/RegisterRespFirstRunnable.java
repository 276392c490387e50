package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds the subscriber and, through it, the dialog.
 */
class RegisterRespFirstRunnable implements Runnable {
    final RegisterRespSubscriber outer;

    static {
        fixHelper.fixfunc(new int[]{14130, 1});
    }

    RegisterRespFirstRunnable(RegisterRespSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public native void run();
}
