/*
 * Shows the switching_line toast when the retry of $10 returns a server. $10$6 posts it to the
 * main thread just before restartVPN runs on the retry's io thread.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$10$6$2 implements Runnable {
    final GreenVpnService$10$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{3283, 1});
    }

    GreenVpnService$10$6$2(GreenVpnService$10$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        Toast.makeText(this$2.this$1.this$0, R.string.switching_line, Toast.LENGTH_SHORT).show();
    }
}
