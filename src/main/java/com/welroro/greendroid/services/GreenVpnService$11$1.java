/*
 * Posted when $11 finds the current region in notMoreServerMap. It shows the no_more_server toast
 * again, and no server is requested.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$11$1 implements Runnable {
    final GreenVpnService$11 this$1;

    static {
        fixHelper.fixfunc(new int[]{12474, 1});
    }

    GreenVpnService$11$1(GreenVpnService$11 outer) {
        this.this$1 = outer;
    }

    public void run() {
        GreenVpnService.access$1100(this$1.this$0);
    }
}
