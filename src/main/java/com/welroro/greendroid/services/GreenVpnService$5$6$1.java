/*
 * Shows the switching_line toast on the main thread when $5's delayed retry has returned a server,
 * just before restartVPN runs on the retry's io thread.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$5$6$1 implements Runnable {
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4497, 1});
    }

    GreenVpnService$5$6$1(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        Toast.makeText(this$2.this$1.this$0, R.string.switching_line, Toast.LENGTH_SHORT).show();
    }
}
