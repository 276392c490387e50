/*
 * Handles a retry refused with error code 5. It records the region in notMoreServerMap, shows
 * no_more_server and starts the detector again, without stopping the VPN.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$6$3 implements Runnable {
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4443, 1});
    }

    GreenVpnService$5$6$3(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        GreenVpnService.access$700(this$2.this$1.this$0);
        GreenVpnService.access$1100(this$2.this$1.this$0);
        GreenVpnService.access$900(this$2.this$1.this$0);
    }
}
