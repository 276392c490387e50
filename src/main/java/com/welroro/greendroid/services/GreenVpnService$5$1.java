/*
 * Shows the switching_line toast. $5 posts it to the main thread just before restartVPN moves the
 * tunnel to the server returned by emergencyRestart's request.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$5$1 implements Runnable {
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8682, 1});
    }

    GreenVpnService$5$1(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public void run() {
        Toast.makeText(this$1.this$0, R.string.switching_line, Toast.LENGTH_SHORT).show();
    }
}
