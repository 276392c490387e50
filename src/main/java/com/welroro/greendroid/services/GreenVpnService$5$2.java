package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$2 implements Runnable {
    /**
     * Holds the enclosing subscriber while this task is queued.
     */
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8673, 1});
    }

    GreenVpnService$5$2(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public native void run();
}
