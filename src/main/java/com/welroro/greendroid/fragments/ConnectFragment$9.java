/*
 * Listens to the per-app switch. A change made by code, marked by advModelDontSendEvent, is
 * swallowed once. Below Lollipop the switch is turned back off; otherwise the new position is
 * saved on a background thread and, when turned on, the app list opens.
 */
package com.welroro.greendroid.fragments;

import android.os.Handler;

import com.ali.fixHelper;
import com.rey.material.widget.Switch;
import com.welroro.greendroid.utils.Utils;

class ConnectFragment$9 implements Switch.OnCheckedChangeListener {

    static {
        fixHelper.fixfunc(new int[]{8014, 1});
    }

    ConnectFragment$9(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        // The flag covers exactly one change: it is cleared as the change is skipped.
        if (ConnectFragment.access$000(this$0)) {
            // Set by the code, not by the user: nothing to save or send.
            ConnectFragment.access$002(this$0, false);
            return;
        }
        Handler handler = ConnectFragment.access$100(this$0);
        // Pre-Lollipop systems only get the refusal; nothing is saved.
        if (!Utils.isLollipopOrAbove()) {
            handler.post(new ConnectFragment$9$2(this));
            return;
        }
        // The save and the dialog run independently: the dialog opens while the profile write may
        // still be running.
        new Thread(new ConnectFragment$9$1(this)).start();
        if (checked) handler.post(new ConnectFragment$9$3(this));
    }

    final ConnectFragment this$0;
}
