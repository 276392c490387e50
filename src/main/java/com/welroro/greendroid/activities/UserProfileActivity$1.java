package com.welroro.greendroid.activities;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class UserProfileActivity$1 implements Handler.Callback {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8918, 1});
    }

    UserProfileActivity$1(UserProfileActivity outer) {
        this.this$0 = outer;
    }

    /**
     * Returning true marks the message as handled, so the Handler's own handleMessage is skipped.
     */
    public native boolean handleMessage(Message msg);
}
