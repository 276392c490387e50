package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.content.Context;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;

class BackKeyDialog extends Dialog {
    final RocketLaunchDialog outer;

    static {
        fixHelper.fixfunc(new int[]{11202, 1});
    }

    BackKeyDialog(RocketLaunchDialog outer, Context context, int themeResId) {
        super(context, themeResId);
        this.outer = outer;
    }

    /**
     * Overriding replaces Dialog's default behavior, which cancels the dialog on back: the
     * dialog stays while a registration runs.
     */
    @Override
    public void onBackPressed() {
        if (!((LoginWithoutRegisterActivity) outer.getActivity()).registering) outer.dismiss();
    }
}
