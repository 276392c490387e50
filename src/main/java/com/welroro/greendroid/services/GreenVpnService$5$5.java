/*
 * $5.onError posts this with the profile it read at that moment. It shows the reconnect_region
 * toast filled in with that profile's region, before the 10-second retry that $5.onError schedules
 * next.
 */
package com.welroro.greendroid.services;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;

class GreenVpnService$5$5 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{8290, 1});
    }

    final GreenVpnService$5 this$1;
    final Profile val$profile;

    GreenVpnService$5$5(GreenVpnService$5 outer, Profile profile) {
        this.this$1 = outer;
        val$profile = profile;
    }

    public void run() {
        GreenVpnService service = this$1.this$0;
        Toast.makeText(service, service.getString(R.string.reconnect_region, val$profile.region), Toast.LENGTH_SHORT).show();
    }
}
