/*
 * Main-thread step for when the 10-second retry of $10 has also failed. It shows RECONNECTING
 * again through EventBus, then starts a new thread ($10$6$1$1) that runs emergencyRestart off the
 * main thread.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

class GreenVpnService$10$6$1 implements Runnable {
    final GreenVpnService$10$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{3408, 1});
    }

    GreenVpnService$10$6$1(GreenVpnService$10$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        EventBus.getDefault().post(new UpdateStatusTVEvent(UpdateStatusTVEvent.RECONNECTING));
        new Thread(new GreenVpnService$10$6$1$1(this)).start();
    }
}
