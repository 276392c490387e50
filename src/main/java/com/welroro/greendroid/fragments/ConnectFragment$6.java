/*
 * Closes and clears the spinner that showDialog opened, once its timeout runs out.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

class ConnectFragment$6 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{8026, 1});
    }

    ConnectFragment$6(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void run() {
        KProgressHUD hud = ConnectFragment.access$300(this$0);
        // The field may already be null if another path closed the hud first.
        if (hud != null) {
            hud.dismiss();
            ConnectFragment.access$302(this$0, null);
        }
    }

    final ConnectFragment this$0;
}
