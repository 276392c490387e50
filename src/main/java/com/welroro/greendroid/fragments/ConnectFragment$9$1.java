/*
 * Saves the per-app switch position into the active profile on a background thread, then passes
 * the saved profile to ConnectFragment$9$1$1 on the main thread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;

class ConnectFragment$9$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{9902, 1});
    }

    ConnectFragment$9$1(ConnectFragment$9 listener) {
        super();
        this.this$1 = listener;
    }

    @Override
    public void run() {
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // Reads the switch again here rather than using the listener's value; the result is what
        // gets stored and broadcast.
        p.proxyApps = this$1.this$0.configAdvModelSwitch.isChecked();
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        ConnectFragment.access$100(this$1.this$0).post(new ConnectFragment$9$1$1(this, p));
    }

    final ConnectFragment$9 this$1;
}
