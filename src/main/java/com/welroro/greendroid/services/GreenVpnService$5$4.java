package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$4 implements Runnable {
    /**
     * Enclosing subscriber reference, set once and never reassigned.
     */
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8264, 1});
    }

    GreenVpnService$5$4(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public native void run();
}
