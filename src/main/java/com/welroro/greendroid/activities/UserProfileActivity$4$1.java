/*
 * Applies a successful refresh on the main thread. It copies the server's user fields onto the
 * profile captured by UserProfileActivity$4, saves the traffic block as JSON under "traffic_user",
 * stores the profile and redraws the page.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.model.UserInfo;
import com.welroro.greendroid.network.model.RefreshUserResp;
import com.welroro.greendroid.utils.TinyDB;

import java.util.Date;

class UserProfileActivity$4$1 implements Runnable {
    final UserProfileActivity$4 this$1;
    final RefreshUserResp val$refreshUserResp;
    final Profile val$p1;

    static {
        fixHelper.fixfunc(new int[]{10822, 1});
    }

    UserProfileActivity$4$1(UserProfileActivity$4 outer, RefreshUserResp resp, Profile profile) {
        this.this$1 = outer;
        this.val$refreshUserResp = resp;
        this.val$p1 = profile;
    }

    public void run() {
        UserInfo user = val$refreshUserResp.user;
        Profile p = val$p1;
        p.userscore = user.userscore;
        p.userprize = user.userprize;
        p.userEmail = user.email;
        p.userType = user.usertype;
        p.planname = user.planname;
        p.limit = user.traffic.limit;
        p.total = user.traffic.stat;
        // Date wants milliseconds, so the seconds are scaled in long arithmetic: 1,500,000,000 s
        // becomes 1,500,000,000,000 ms.
        p.expireTime = new Date(user.expiration.seconds * 1000L);
        // Saved before the redraw, because updateView reads today's traffic from this key.
        TinyDB.get(this$1.this$0).putString("traffic_user", new Gson().toJson(user.traffic));
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        UserProfileActivity.access$000(this$1.this$0, p);
    }
}
