package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds only the enclosing subscriber, which keeps that subscriber and the fragment alive until it
 * runs.
 */
class StoreFragment$7$1 implements Runnable {

    final StoreFragment$7 this$1;

    static {
        fixHelper.fixfunc(new int[]{7814, 1});
    }

    StoreFragment$7$1(StoreFragment$7 this$1) {
        this.this$1 = this$1;
    }

    public native void run();
}
