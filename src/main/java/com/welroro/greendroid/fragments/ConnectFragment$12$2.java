/*
 * After a successful check-in, opens CheckInFragment with the points gained, the seconds left on
 * the account and whether the active profile has an email address.
 */
package com.welroro.greendroid.fragments;

import android.text.TextUtils;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.network.model.CheckinResp;

class ConnectFragment$12$2 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{6471, 1});
    }

    ConnectFragment$12$2(ConnectFragment$12 subscriber, int score, CheckinResp checkinresp) {
        super();
        this.this$1 = subscriber;
        val$getScore = score;
        val$checkinResp = checkinresp;
    }

    @Override
    public void run() {
        // Seconds the account still runs, from the expiry that came back with the check-in.
        long seconds = val$checkinResp.ret_checkin_for_free.expiration.seconds - System.currentTimeMillis() / 1000;
        // An empty or null email counts as none, so the dialog gets false.
        boolean hasEmail = !TextUtils.isEmpty(GreenDroidApp.getInstance().profileManager.getActivedProfile().userEmail);
        // The delay is in seconds: an expiry of 1,000,100 s read at 1,000,000,000 ms gives 100. An
        // expiry already passed gives a negative count.
        CheckInFragment.newInstance(val$getScore, seconds, hasEmail).show(this$1.this$0.getFragmentManager(), "check_in");
    }

    final ConnectFragment$12 this$1;
    final int val$getScore;
    final CheckinResp val$checkinResp;
}
