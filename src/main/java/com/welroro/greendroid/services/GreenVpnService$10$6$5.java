/*
 * Handles a retry refused with error code 5. It counts the region in notMoreServerMap, shows
 * no_more_server and starts the detector again in place of the retry it had replaced.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$6$5 implements Runnable {
    final GreenVpnService$10$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{3302, 1});
    }

    GreenVpnService$10$6$5(GreenVpnService$10$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        GreenVpnService.access$700(this$2.this$1.this$0);
        GreenVpnService.access$1100(this$2.this$1.this$0);
        GreenVpnService.access$900(this$2.this$1.this$0);
    }
}
