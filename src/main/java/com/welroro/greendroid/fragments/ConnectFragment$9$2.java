/*
 * Refuses per-app mode on systems older than Lollipop: it shows a toast and turns the switch back
 * off without saving anything.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class ConnectFragment$9$2 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{9979, 1});
    }

    ConnectFragment$9$2(ConnectFragment$9 listener) {
        super();
        this.this$1 = listener;
    }

    @Override
    public void run() {
        Toast.makeText(this$1.this$0.getActivity(), R.string.solo_app_unsupported, Toast.LENGTH_SHORT).show();
        // Raised before setChecked so the listener treats the switch going back off as a change
        // made by code and ignores it.
        ConnectFragment.access$002(this$1.this$0, true);
        this$1.this$0.configAdvModelSwitch.setChecked(false);
    }

    final ConnectFragment$9 this$1;
}
