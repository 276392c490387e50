/*
 * Runs on the activity's handler thread, the main one, and dismisses the progress spinner that
 * UserProfileActivity$3 asked to close.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class UserProfileActivity$3$1 implements Runnable {
    final UserProfileActivity$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{14046, 1});
    }

    UserProfileActivity$3$1(UserProfileActivity$3 outer) {
        this.this$1 = outer;
    }

    public void run() {
        this$1.this$0.hud.dismiss();
    }
}
