/*
 * $10.onError posts this before it schedules the 10-second retry. It tells EventBus subscribers to
 * show RECONNECTING, and leaves the VPN state itself unchanged.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

class GreenVpnService$10$5 implements Runnable {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3407, 1});
    }

    GreenVpnService$10$5(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public void run() {
        EventBus.getDefault().post(new UpdateStatusTVEvent(UpdateStatusTVEvent.RECONNECTING));
    }
}
