package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CheckinResp;

/**
 * Runnable carrying a score and a CheckinResp, both set once at construction. The response object
 * itself can still change.
 */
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
    public native void run();

    final ConnectFragment$12 this$1;
    final int val$getScore;
    final CheckinResp val$checkinResp;
}
