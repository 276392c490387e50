/*
 * Runs once the retry's server is in place. It shows line_switched, posts a ProfileUpdateEvent for
 * the rewritten profile, and starts the detector, which $5.onError had unsubscribed before it
 * scheduled the retry.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;

class GreenVpnService$5$6$2 implements Runnable {
    final GreenVpnService$5$6 this$2;

    static {
        fixHelper.fixfunc(new int[]{4586, 1});
    }

    GreenVpnService$5$6$2(GreenVpnService$5$6 outer) {
        this.this$2 = outer;
    }

    public void run() {
        Toast.makeText(this$2.this$1.this$0, R.string.line_switched, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new ProfileUpdateEvent());
        GreenVpnService.access$900(this$2.this$1.this$0);
    }
}
