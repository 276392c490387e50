package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable bound to the fragment. ConnectFragment$7$1 is constructed from it.
 */
class ConnectFragment$7 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{8034, 1});
    }

    ConnectFragment$7(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void run();

    final ConnectFragment this$0; /* synthetic field */
}
