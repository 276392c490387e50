package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

/**
 * Holds the fragment, so the fragment stays reachable until this runnable has run or is discarded.
 */
class StoreFragment$8 implements Runnable {

    final StoreFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{3303, 1});
    }

    StoreFragment$8(StoreFragment this$0) {
        this.this$0 = this$0;
    }

    public native void run();
}
