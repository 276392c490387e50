/*
 * $11 posts this just before it requests the region's next server. It tells EventBus subscribers
 * to show RECONNECTING; the VPN state itself is not changed.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

class GreenVpnService$11$3 implements Runnable {
    final GreenVpnService$11 this$1;

    static {
        fixHelper.fixfunc(new int[]{12497, 1});
    }

    GreenVpnService$11$3(GreenVpnService$11 outer) {
        this.this$1 = outer;
    }

    public void run() {
        EventBus.getDefault().post(new UpdateStatusTVEvent(UpdateStatusTVEvent.RECONNECTING));
    }
}
