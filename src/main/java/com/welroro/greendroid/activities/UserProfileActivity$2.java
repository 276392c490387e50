/*
 * Subscriber for the log-out request, observed on the main thread. onError dismisses the spinner
 * and toasts, leaving the profile untouched. onNext, whatever the response holds, saves the
 * inactive profile, updates the stored log-out list and posts the events that close this screen
 * and the service.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.StopServiceEvent;
import com.welroro.greendroid.model.OfflineDeviceEvent;
import com.welroro.greendroid.model.UserLogoutRecord;
import com.welroro.greendroid.network.model.RestResponse;
import com.welroro.greendroid.utils.TinyDB;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

class UserProfileActivity$2 extends Subscriber {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9021, 9022, 9023, 9024});
    }

    UserProfileActivity$2(UserProfileActivity outer) {
        super();
        this.this$0 = outer;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        this$0.hud.dismiss();
        Toast.makeText(this$0, R.string.server_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whatever the server answers, the device is no longer online for this account: the profile
     * stops being the active one.
     */
    public void onNext(RestResponse response) {
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        p.isActived = false;
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        // Kept for the login screen's saved-account drop-down.
        List<UserLogoutRecord> records = new ArrayList<>();
        UserLogoutRecord[] old = new Gson().fromJson(TinyDB.get(this$0).getString("list_record_logout"), UserLogoutRecord[].class);
        // Gson gives null when nothing usable is stored, so the list then starts empty.
        if (old != null) records.addAll(Arrays.asList(old));
        // One record per user name, newest last: with stored [a, b] and b logging out, removal
        // leaves [a] and the add gives [a, b] with b's fresh data.
        records.removeIf(r -> Objects.equals(r.username, p.userName));
        records.add(new UserLogoutRecord(p));
        TinyDB.get(this$0).putString("list_record_logout", new Gson().toJson(records));
        // UserProfileActivity receives this and sends handler message 1, which dismisses the
        // spinner and finishes the screen.
        EventBus.getDefault().post(new OfflineDeviceEvent());
        // For the main screen below: it stops the VPN and opens the quick start.
        EventBus.getDefault().postSticky(new StopServiceEvent());
    }

    public void onNext(Object value) {
        onNext((RestResponse) value);
    }
}
