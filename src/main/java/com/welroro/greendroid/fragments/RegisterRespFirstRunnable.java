package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;

/**
 * Holds the subscriber and, through it, the dialog. The request completed: the progress ends.
 */
class RegisterRespFirstRunnable implements Runnable {
    final RegisterRespSubscriber outer;

    static {
        fixHelper.fixfunc(new int[]{14130, 1});
    }

    RegisterRespFirstRunnable(RegisterRespSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        LoginWithoutRegisterActivity activity = (LoginWithoutRegisterActivity) outer.outer.getActivity();
        activity.hud.dismiss();
        activity.registering = false;
    }
}
