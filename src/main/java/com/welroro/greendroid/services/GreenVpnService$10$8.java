/*
 * Posted when the restart on a new server threw an IllegalStateException. It runs
 * emergencyRestart, which asks again for the region's server and hands the answer to $5.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$8 implements Runnable {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3277, 1});
    }

    GreenVpnService$10$8(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public void run() {
        GreenVpnService.access$200(this$1.this$0);
    }
}
