package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import rx.functions.Action0;

/**
 * Action0 takes no argument, so this carries nothing but the dialog. Runs on subscribe, on the
 * main thread: the activity's progress overlay and registering flag.
 */
class SubscribeAction implements Action0 {
    final RocketLaunchDialog outer;

    static {
        fixHelper.fixfunc(new int[]{11227, 1});
    }

    SubscribeAction(RocketLaunchDialog outer) {
        this.outer = outer;
    }

    @Override
    public void call() {
        LoginWithoutRegisterActivity activity = (LoginWithoutRegisterActivity) outer.getActivity();
        activity.registering = true;
        activity.hud = KProgressHUD.create(activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(outer.getString(R.string.acc_registering)).show();
    }
}
