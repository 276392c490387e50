package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$1 implements Runnable {
    /**
     * Reference to the enclosing subscriber, kept reachable until this runs.
     */
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8682, 1});
    }

    GreenVpnService$5$1(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public native void run();
}
