/*
 * Runs emergencyRestart on the new thread that $10$6$1 starts, not on the main thread. The answer
 * to emergencyRestart is then handled by $5.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$6$1$1 implements Runnable {
    final GreenVpnService$10$6$1 this$3;

    static {
        fixHelper.fixfunc(new int[]{10485, 1});
    }

    GreenVpnService$10$6$1$1(GreenVpnService$10$6$1 outer) {
        this.this$3 = outer;
    }

    public void run() {
        GreenVpnService.access$200(this$3.this$2.this$1.this$0);
    }
}
