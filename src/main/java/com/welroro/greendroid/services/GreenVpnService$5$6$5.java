/*
 * Posted to the main thread when $5's retry has also failed. It only starts a new thread that runs
 * the stop in $5$6$5$1.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$6$5 implements Runnable {
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4909, 1});
    }

    GreenVpnService$5$6$5(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        new Thread(new GreenVpnService$5$6$5$1(this)).start();
    }
}
