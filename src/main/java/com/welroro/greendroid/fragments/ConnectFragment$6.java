package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable that reaches the fragment only through this$0.
 */
class ConnectFragment$6 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{8026, 1});
    }

    ConnectFragment$6(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void run();

    final ConnectFragment this$0;
}
