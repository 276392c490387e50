package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$2$1 implements Runnable {
    /**
     * Reference to the enclosing object, kept alive while this task waits.
     */
    final GreenVpnService$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{12283, 1});
    }

    GreenVpnService$2$1(GreenVpnService$2 outer) {
        this.this$1 = outer;
    }

    public native void run();
}
