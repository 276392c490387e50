/*
 * Refreshes the active profile from the server on the background thread that updateProfile starts.
 * The blocking call waits for the first response; status 0 copies the account fields into the
 * profile, saves it, stores the check-in record in TinyDB and posts a sticky ProfileUpdateEvent so
 * the screen redraws. Any other status or a failure leaves the profile as it was. In every case
 * the spinner is then closed through the fragment's handler.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.RefreshUserResp;
import com.welroro.greendroid.utils.TinyDB;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

class ConnectFragment$7 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{8034, 1});
    }

    ConnectFragment$7(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void run() {
        GreenDroidApp app = GreenDroidApp.getInstance();
        Profile p = app.profileManager.getActivedProfile();
        try {
            // toBlocking().first() blocks this thread until the first response arrives, which is
            // why this runs on its own thread and never on the main thread.
            RefreshUserResp resp = RestClient.getRestApi(app).refreshUser(p.userName, p.password).toBlocking().first();
            if (resp.status == 0) {
                p.userscore = resp.user.userscore;
                p.userprize = resp.user.userprize;
                p.userEmail = resp.user.email;
                p.userType = resp.user.usertype;
                p.planname = resp.user.planname;
                // Seconds from the server times 1000L gives the milliseconds Date expects.
                p.expireTime = new Date(resp.user.expiration.seconds * 1000L);
                app.profileManager.createOrUpdateProfile(p);
                // The server's check-in record replaces the local one, so refreshCheckInJobStatus
                // shows what the server knows.
                TinyDB.get(app).putString("status_in_check", new Gson().toJson(resp.user.prod_checkin_for_free));
                EventBus.getDefault().postSticky(new ProfileUpdateEvent());
            }
        } catch (RuntimeException e) {
            LogUtils.d(e);
        }
        // Outside the try, so the spinner closes after success, a non-zero status and an error
        // alike.
        ConnectFragment.access$100(this$0).post(new ConnectFragment$7$1(this));
    }

    final ConnectFragment this$0; /* synthetic field */
}
