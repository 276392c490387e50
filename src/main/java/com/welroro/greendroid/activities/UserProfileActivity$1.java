package com.welroro.greendroid.activities;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;

class UserProfileActivity$1 implements Handler.Callback {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8918, 1});
    }

    UserProfileActivity$1(UserProfileActivity outer) {
        this.this$0 = outer;
    }

    /**
     * Message 1: this device is offline; the page closes and the main screen below opens the quick
     * start (StopServiceEvent). Any other message shows the stored profile again. Returning true
     * marks the message as handled, so the Handler's own handleMessage is skipped.
     */
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            this$0.hud.dismiss();
            this$0.finish();
        } else {
            UserProfileActivity.access$000(this$0, GreenDroidApp.getInstance().profileManager.getActivedProfile());
        }
        return true;
    }
}
