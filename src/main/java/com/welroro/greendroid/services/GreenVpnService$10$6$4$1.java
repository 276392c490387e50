/*
 * Stops the VPN and the service with the server_fail message. stopRunner runs here on the thread
 * that $10$6$4 starts, not on the main thread where $10$6$4 itself ran.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$10$6$4$1 implements Runnable {
    final GreenVpnService$10$6$4 this$3;

    static {
        fixHelper.fixfunc(new int[]{6360, 1});
    }

    GreenVpnService$10$6$4$1(GreenVpnService$10$6$4 outer) {
        this.this$3 = outer;
    }

    public void run() {
        GreenVpnService service = this$3.this$2.this$1.this$0;
        service.stopRunner(true, service.getString(R.string.server_fail));
    }
}
