/*
 * Runs on the main thread, posted by ErrorAction, and shows the network-error text in the rocket
 * dialog's tips view.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class ErrorRunnable implements Runnable {
    final ErrorAction outer;

    static {
        fixHelper.fixfunc(new int[]{10721, 1});
    }

    ErrorRunnable(ErrorAction outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.tips.setText(R.string.acc_net_error);
    }
}
