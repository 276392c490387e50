/*
 * Shows, as a long toast, the top-level message of a check-in response whose overall status is
 * non-zero, meaning the request itself was refused.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.network.model.CheckinResp;

class ConnectFragment$12$3 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{6769, 1});
    }

    ConnectFragment$12$3(ConnectFragment$12 subscriber, CheckinResp checkinresp) {
        super();
        this.this$1 = subscriber;
        val$checkinResp = checkinresp;
    }

    @Override
    public void run() {
        Toast.makeText(GreenDroidApp.getInstance(), val$checkinResp.info, Toast.LENGTH_LONG).show();
    }

    final ConnectFragment$12 this$1;
    final CheckinResp val$checkinResp;
}
