/*
 * Posted when the retry is refused with any error code but 5. It only starts a thread that runs
 * the stop in $10$6$4$1.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$6$4 implements Runnable {
    final GreenVpnService$10$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{3326, 1});
    }

    GreenVpnService$10$6$4(GreenVpnService$10$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        new Thread(new GreenVpnService$10$6$4$1(this)).start();
    }
}
