package com.welroro.greendroid.services;

import android.content.BroadcastReceiver;
import com.ali.fixHelper;

class GreenVpnService$2$1 implements Runnable {
    /**
     * Reference to the enclosing object, kept alive while this task waits.
     */
    final BroadcastReceiver this$1;

    static {
        fixHelper.fixfunc(new int[]{12283, 1});
    }

    GreenVpnService$2$1(BroadcastReceiver outer) {
        this.this$1 = outer;
    }

    public native void run();
}
