package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$2 implements Runnable {
    /**
     * Holds the enclosing subscriber for as long as this runnable is queued.
     */
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3104, 1});
    }

    GreenVpnService$10$2(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public native void run();
}
