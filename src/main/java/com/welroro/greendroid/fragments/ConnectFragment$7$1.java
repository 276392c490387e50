/*
 * Back on the main thread, closes and clears the updating spinner once the profile refresh thread
 * has finished, whether the refresh worked or not.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

class ConnectFragment$7$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{4642, 1});
    }

    ConnectFragment$7$1(ConnectFragment$7 runnable) {
        super();
        this.this$1 = runnable;
    }

    @Override
    public void run() {
        KProgressHUD hud = ConnectFragment.access$300(this$1.this$0);
        if (hud != null) {
            hud.dismiss();
            ConnectFragment.access$302(this$1.this$0, null);
        }
    }

    final ConnectFragment$7 this$1;
}
