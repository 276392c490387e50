package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$4 implements Runnable {
    /**
     * Enclosing subscriber reference, fixed at construction and never reassigned.
     */
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3380, 1});
    }

    GreenVpnService$10$4(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public native void run();
}
