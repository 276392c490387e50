/*
 * Shows the switching_line toast. $10 posts it to the service's main-thread handler just before
 * restartVPN moves the tunnel to the newly received server.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$10$1 implements Runnable {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3081, 1});
    }

    GreenVpnService$10$1(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public void run() {
        Toast.makeText(this$1.this$0, R.string.switching_line, Toast.LENGTH_SHORT).show();
    }
}
