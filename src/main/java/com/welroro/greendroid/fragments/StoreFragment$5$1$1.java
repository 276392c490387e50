package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds only the enclosing subscriber, which keeps that subscriber and the fragment alive until it
 * runs.
 */
class StoreFragment$5$1$1 implements Runnable {

    final StoreFragment$5$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{1679, 1});
    }

    StoreFragment$5$1$1(StoreFragment$5$1 this$2) {
        this.this$2 = this$2;
    }

    public native void run();
}
