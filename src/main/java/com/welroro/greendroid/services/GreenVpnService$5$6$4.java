package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$6$4 implements Runnable {
    /**
     * Enclosing subscriber reference that stays alive until this task runs.
     */
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4484, 1});
    }

    GreenVpnService$5$6$4(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public native void run();
}
