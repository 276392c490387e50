package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$6$2 implements Runnable {
    /**
     * Keeps the enclosing subscriber reachable while this is pending.
     */
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4586, 1});
    }

    GreenVpnService$5$6$2(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public native void run();
}
