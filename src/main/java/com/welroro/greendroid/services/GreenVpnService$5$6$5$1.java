/*
 * Stops the VPN and the service with the vpn_failed message. It runs on the thread that $5$6$5
 * starts, so the teardown of processes and tunnel happens off the main thread.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$5$6$5$1 implements Runnable {
    final GreenVpnService$5$6$5 this$3;

    static {
        fixHelper.fixfunc(new int[]{14171, 1});
    }

    GreenVpnService$5$6$5$1(GreenVpnService$5$6$5 outer) {
        this.this$3 = outer;
    }

    public void run() {
        GreenVpnService service = this$3.this$2.this$1.this$0;
        service.stopRunner(true, service.getString(R.string.vpn_failed));
    }
}
