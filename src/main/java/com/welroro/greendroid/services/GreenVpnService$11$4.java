/*
 * Posted when the line check needs no new server. It removes the current region from
 * notMoreServerMap, so a later failure in that region asks for a server again.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$11$4 implements Runnable {
    final GreenVpnService$11 this$1;

    static {
        fixHelper.fixfunc(new int[]{12389, 1});
    }

    GreenVpnService$11$4(GreenVpnService$11 outer) {
        this.this$1 = outer;
    }

    public void run() {
        GreenVpnService service = this$1.this$0;
        GreenVpnService.access$000(service).remove(service.profile.region);
    }
}
