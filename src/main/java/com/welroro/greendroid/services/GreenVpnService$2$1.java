package com.welroro.greendroid.services;

import android.content.BroadcastReceiver;
import com.ali.fixHelper;

class GreenVpnService$2$1 implements Runnable {
    /**
     * Reference to the enclosing object, kept alive while this task waits.
     */
    final BroadcastReceiver this$1;
    /**
     * The service, which the inline receiver cannot hand over as a typed outer object.
     */
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{12283, 1});
    }

    GreenVpnService$2$1(BroadcastReceiver outer, GreenVpnService service) {
        this.this$1 = outer;
        this.this$0 = service;
    }

    public void run() {
        this$0.stopRunner(true, null);
    }
}
