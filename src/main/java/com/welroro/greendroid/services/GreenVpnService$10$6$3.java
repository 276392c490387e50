package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$6$3 implements Runnable {
    /**
     * Keeps the enclosing subscriber reachable for as long as this is queued.
     */
    final GreenVpnService$10$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{3233, 1});
    }

    GreenVpnService$10$6$3(GreenVpnService$10$6 outer) {
        this.this$2 = outer;
    }

    public native void run();
}
