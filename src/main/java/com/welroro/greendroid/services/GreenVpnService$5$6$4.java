/*
 * Handles a retry refused with any code but 5. It stops the VPN and the service with server_fail
 * directly on the main thread where $5$6 posted it, unlike $5$6$5.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$5$6$4 implements Runnable {
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4484, 1});
    }

    GreenVpnService$5$6$4(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        GreenVpnService service = this$2.this$1.this$0;
        service.stopRunner(true, service.getString(R.string.server_fail));
    }
}
