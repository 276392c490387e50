package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.model.RefreshUserResp;

class UserProfileActivity$4$1 implements Runnable {
    final UserProfileActivity$4 this$1;
    /**
     * Response and profile are captured when the Runnable is built, so run() uses these two
     * objects even if newer ones arrive meanwhile.
     */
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

    public native void run();
}
