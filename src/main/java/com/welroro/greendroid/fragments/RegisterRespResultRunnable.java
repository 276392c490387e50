/*
 * Acts on the quick-start reply on the main thread. Status 0 opens MainActivity and finishes the
 * current activity, whose login the subscriber has already saved. Any other status shows the
 * server's info text in the dialog's tips.
 */
package com.welroro.greendroid.fragments;

import android.content.Intent;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.network.model.RegisterResp;

class RegisterRespResultRunnable implements Runnable {
    final RegisterRespSubscriber outer;
    final RegisterResp registerResp;

    static {
        fixHelper.fixfunc(new int[]{14098, 1});
    }

    RegisterRespResultRunnable(RegisterRespSubscriber outer, RegisterResp registerResp) {
        this.outer = outer;
        this.registerResp = registerResp;
    }

    @Override
    public void run() {
        if (registerResp.status == 0) {
            outer.outer.startActivity(new Intent(outer.outer.getActivity(), MainActivity.class));
            outer.outer.getActivity().finish();
        } else {
            outer.outer.tips.setText(registerResp.info);
        }
    }
}
