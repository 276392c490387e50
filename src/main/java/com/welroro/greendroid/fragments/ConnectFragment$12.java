/*
 * Handles the check-in response for ConnectFragment's check-in row. The stream has no observeOn,
 * so these callbacks run on the I/O thread, and every toast or dialog is posted to the fragment's
 * handler instead of touching views directly. A success records today's check-in in TinyDB, adds
 * the points to the active profile, moves its expiry, and posts a sticky ProfileUpdateEvent so the
 * screen redraws. The spinner is closed elsewhere, by ConnectFragment$13 when the stream
 * unsubscribes.
 */
package com.welroro.greendroid.fragments;

import android.os.Handler;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.model.ProdAction;
import com.welroro.greendroid.model.RetCheckIn;
import com.welroro.greendroid.network.model.CheckinResp;
import com.welroro.greendroid.utils.TinyDB;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class ConnectFragment$12 extends Subscriber {

    static {
        fixHelper.fixfunc(new int[]{2604, 2605, 2606, 2607});
    }

    ConnectFragment$12(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    public void onNext(CheckinResp checkinResp) {
        Handler handler = ConnectFragment.access$100(this$0);
        RetCheckIn ret = checkinResp.ret_checkin_for_free;
        // Two levels of status: a non-zero outer status rejects the whole call, a non-zero inner
        // one only the check-in. Each shows its own message and skips the profile update.
        if (checkinResp.status != 0) {
            handler.post(new ConnectFragment$12$3(this, checkinResp));
            return;
        }
        if (ret.status != 0) {
            handler.post(new ConnectFragment$12$4(this, checkinResp));
            return;
        }
        GreenDroidApp app = GreenDroidApp.getInstance();
        ProdAction action = new ProdAction();
        action.done = true;
        // Stored in seconds; refreshCheckInJobStatus multiplies by 1000 and compares calendar days
        // to decide whether the row reads as checked in.
        action.last_checkin_time = System.currentTimeMillis() / 1000;
        TinyDB.get(app).putString("status_in_check", new Gson().toJson(action));
        Profile p = app.profileManager.getActivedProfile();
        // The same score is added to both counters, e.g. 100 and 20 with a score of 5 become 105
        // and 25.
        p.userscore += ret.score;
        p.userprize += ret.score;
        // The server sends seconds; Date wants milliseconds, hence the 1000L, which also keeps the
        // multiplication in long.
        p.expireTime = new Date(ret.expiration.seconds * 1000L);
        app.profileManager.createOrUpdateProfile(p);
        // Sticky, so a ConnectFragment that registers later still gets it and calls updateView and
        // refreshCheckInJobStatus.
        EventBus.getDefault().postSticky(new ProfileUpdateEvent());
        handler.post(new ConnectFragment$12$2(this, ret.score, checkinResp));
    }

    @Override
    public void onNext(Object value) {
        onNext((CheckinResp) value);
    }

    /**
     * Nothing to do on completion: the spinner is closed by the unsubscribe action.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.d(throwable);
        // The exception is only logged; the user sees a generic failure toast on the main thread.
        ConnectFragment.access$100(this$0).post(new ConnectFragment$12$1(this));
    }

    final ConnectFragment this$0;
}
