package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable that holds a ConnectFragment$12 and reaches the fragment through this$1.
 */
class ConnectFragment$12$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{6500, 1});
    }

    ConnectFragment$12$1(ConnectFragment$12 subscriber) {
        super();
        this.this$1 = subscriber;
    }

    @Override
    public native void run();

    final ConnectFragment$12 this$1;
}
