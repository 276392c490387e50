/*
 * Body of the worker thread that startRunner starts. It runs connect, which blocks on a network
 * request and on process start-up, off the caller's thread.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$6 implements Runnable {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{7324, 1});
    }

    GreenVpnService$6(GreenVpnService outer) {
        this.this$0 = outer;
    }

    public void run() {
        this$0.connect();
    }
}
