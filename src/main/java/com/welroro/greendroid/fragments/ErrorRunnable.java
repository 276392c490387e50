package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds the action and, through it, the dialog.
 */
class ErrorRunnable implements Runnable {
    final ErrorAction outer;

    static {
        fixHelper.fixfunc(new int[]{10721, 1});
    }

    ErrorRunnable(ErrorAction outer) {
        this.outer = outer;
    }

    @Override
    public native void run();
}
