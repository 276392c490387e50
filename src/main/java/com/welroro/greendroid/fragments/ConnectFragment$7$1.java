package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable built from a ConnectFragment$7 and bound to it.
 */
class ConnectFragment$7$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{4642, 1});
    }

    ConnectFragment$7$1(ConnectFragment$7 runnable) {
        super();
        this.this$1 = runnable;
    }

    @Override
    public native void run();

    final ConnectFragment$7 this$1;
}
