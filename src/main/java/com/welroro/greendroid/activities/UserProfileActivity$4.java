/*
 * Subscriber for the profile refresh. With no observeOn its callbacks run on the io scheduler, so
 * UI work is posted to the activity's handler.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.network.model.RefreshUserResp;

import rx.Subscriber;

class UserProfileActivity$4 extends Subscriber {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9521, 9522, 9523, 9524});
    }

    UserProfileActivity$4(UserProfileActivity outer) {
        super();
        this.this$0 = outer;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        LogUtils.d(e);
    }

    public void onNext(RefreshUserResp response) {
        // Only status 0 is applied; other statuses and errors keep the stored profile on screen,
        // and the spinner closes either way through UserProfileActivity$3.
        if (response.status == 0) {
            UserProfileActivity.access$200(this$0).post(new UserProfileActivity$4$1(this, response,
                    GreenDroidApp.getInstance().profileManager.getActivedProfile()));
        }
    }

    public void onNext(Object value) {
        onNext((RefreshUserResp) value);
    }
}
