/*
 * Handles an emergency request refused with any code but 5. It stops the VPN and the service with
 * the server_fail message, on the main thread where $5 posted it.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$5$4 implements Runnable {
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8264, 1});
    }

    GreenVpnService$5$4(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public void run() {
        GreenVpnService service = this$1.this$0;
        service.stopRunner(true, service.getString(R.string.server_fail));
    }
}
