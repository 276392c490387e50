package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Runnable tied to the fragment. If it runs later, the fragment may no longer have a view.
 */
class ConnectFragment$11 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{2618, 1});
    }

    ConnectFragment$11(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void run();

    final ConnectFragment this$0;
}
