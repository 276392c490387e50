/*
 * Runs when the refresh subscription unsubscribes, after success or failure; because that work
 * runs on the io scheduler, it posts the spinner dismissal to the main-thread handler.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import rx.functions.Action0;

class UserProfileActivity$3 implements Action0 {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9004, 1});
    }

    UserProfileActivity$3(UserProfileActivity outer) {
        this.this$0 = outer;
    }

    public void call() {
        UserProfileActivity.access$200(this$0).post(new UserProfileActivity$3$1(this));
    }
}
