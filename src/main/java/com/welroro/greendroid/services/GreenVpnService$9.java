package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$9 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{7223, 1});
    }

    final GreenVpnService this$0;
    /**
     * State code and message are fixed at creation, so a delayed run uses the values from when it
     * was built.
     */
    final int val$s;
    final String val$msg;

    GreenVpnService$9(GreenVpnService outer, int s, String msg) {
        this.this$0 = outer;
        val$s = s;
        val$msg = msg;
    }

    public native void run();
}
