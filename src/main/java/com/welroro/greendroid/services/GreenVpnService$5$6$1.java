package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$6$1 implements Runnable {
    /**
     * Reference to the enclosing subscriber, held until this task runs.
     */
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4497, 1});
    }

    GreenVpnService$5$6$1(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public native void run();
}
