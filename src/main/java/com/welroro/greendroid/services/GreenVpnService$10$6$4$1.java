package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$6$4$1 implements Runnable {
    /**
     * Reference to the enclosing runnable, fixed when this task is built.
     */
    final GreenVpnService$10$6$4 this$3;

    static {
        fixHelper.fixfunc(new int[]{6360, 1});
    }

    GreenVpnService$10$6$4$1(GreenVpnService$10$6$4 outer) {
        this.this$3 = outer;
    }

    public native void run();
}
