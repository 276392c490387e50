package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable built from a ConnectFragment$8 and bound to it.
 */
class ConnectFragment$8$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{7303, 1});
    }

    ConnectFragment$8$1(ConnectFragment$8 runnable) {
        super();
        this.this$1 = runnable;
    }

    @Override
    public native void run();

    final ConnectFragment$8 this$1;
}
