/*
 * Runs after the emergency restart has succeeded. It shows line_switched, posts a
 * ProfileUpdateEvent for the rewritten profile, and starts the detector afresh, which first closes
 * whatever subscription held.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;

class GreenVpnService$5$2 implements Runnable {
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8673, 1});
    }

    GreenVpnService$5$2(GreenVpnService$5 outer) {
        this.this$1 = outer;
    }

    public void run() {
        Toast.makeText(this$1.this$0, R.string.line_switched, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new ProfileUpdateEvent());
        GreenVpnService.access$900(this$1.this$0);
    }
}
