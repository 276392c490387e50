/*
 * Handles a next-server request refused with any code but 5. It only shows the server_fail toast,
 * and leaves the current tunnel and the detector as they are.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class GreenVpnService$10$4 implements Runnable {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3380, 1});
    }

    GreenVpnService$10$4(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public void run() {
        Toast.makeText(this$1.this$0, R.string.server_fail, Toast.LENGTH_SHORT).show();
    }
}
