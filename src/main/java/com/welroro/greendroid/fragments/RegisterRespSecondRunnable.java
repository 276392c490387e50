package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;

/**
 * Holds the subscriber and, through it, the dialog. The request failed: the progress ends.
 */
class RegisterRespSecondRunnable implements Runnable {
    final RegisterRespSubscriber outer;

    static {
        fixHelper.fixfunc(new int[]{14116, 1});
    }

    RegisterRespSecondRunnable(RegisterRespSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        LoginWithoutRegisterActivity activity = (LoginWithoutRegisterActivity) outer.outer.getActivity();
        activity.hud.dismiss();
        activity.registering = false;
    }
}
