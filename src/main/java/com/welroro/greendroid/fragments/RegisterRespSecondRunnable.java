package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds the subscriber and, through it, the dialog.
 */
class RegisterRespSecondRunnable implements Runnable {
    final RegisterRespSubscriber outer;

    static {
        fixHelper.fixfunc(new int[]{14116, 1});
    }

    RegisterRespSecondRunnable(RegisterRespSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public native void run();
}
