package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable built from ConnectFragment$9. ConnectFragment$9$1$1 is constructed from it.
 */
class ConnectFragment$9$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{9902, 1});
    }

    ConnectFragment$9$1(ConnectFragment$9 listener) {
        super();
        this.this$1 = listener;
    }

    @Override
    public native void run();

    final ConnectFragment$9 this$1;
}
