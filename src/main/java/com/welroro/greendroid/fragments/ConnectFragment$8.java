package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable bound to the fragment. ConnectFragment$8$1 is constructed from it.
 */
class ConnectFragment$8 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{8004, 1});
    }

    ConnectFragment$8(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void run();

    final ConnectFragment this$0; /* synthetic field */
}
