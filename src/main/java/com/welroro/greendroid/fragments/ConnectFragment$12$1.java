/*
 * Shows the check-in failure toast; the check-in subscriber posts it to the main-thread handler
 * when the request errors.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;

class ConnectFragment$12$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{6500, 1});
    }

    ConnectFragment$12$1(ConnectFragment$12 subscriber) {
        super();
        this.this$1 = subscriber;
    }

    @Override
    public void run() {
        // The application context keeps the toast independent of whether the activity is still
        // there.
        Toast.makeText(GreenDroidApp.getInstance(), R.string.check_in_fail, Toast.LENGTH_SHORT).show();
    }

    final ConnectFragment$12 this$1;
}
