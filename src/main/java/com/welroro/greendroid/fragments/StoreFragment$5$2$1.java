package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds only the enclosing function object, which keeps it and the fragment alive until it runs.
 */
class StoreFragment$5$2$1 implements Runnable {

    final StoreFragment$5$2 this$2;

    static {
        fixHelper.fixfunc(new int[]{1818, 1});
    }

    StoreFragment$5$2$1(StoreFragment$5$2 this$2) {
        this.this$2 = this$2;
    }

    public native void run();
}
