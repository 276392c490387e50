/*
 * connect posts this once the tunnel is up. It creates the notification on the main thread with
 * the region that the profile holds after restartVPN.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$7 implements Runnable {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{7300, 1});
    }

    GreenVpnService$7(GreenVpnService outer) {
        this.this$0 = outer;
    }

    public void run() {
        this$0.notification = new GreenNotification(this$0, this$0.profile.region);
    }
}
