/*
 * Handles an emergency request refused with error code 5. It counts the region in
 * notMoreServerMap, shows no_more_server and starts the detector again, without stopping the VPN.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$5$3 implements Runnable {
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8270, 1});
    }

    GreenVpnService$5$3(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public void run() {
        GreenVpnService.access$700(this$1.this$0);
        GreenVpnService.access$1100(this$1.this$0);
        GreenVpnService.access$900(this$1.this$0);
    }
}
