/*
 * Runs on a background thread each time the connection reaches the connected state: it counts the
 * connection in the active profile, saves it, then starts the rate check from the main thread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;

class ConnectFragment$8 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{8004, 1});
    }

    ConnectFragment$8(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void run() {
        // One more connection made: the rate prompt counts them.
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        p.useTimes++;
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        // Posted only after the save, so the rate check reads the new count.
        ConnectFragment.access$100(this$0).post(new ConnectFragment$8$1(this));
    }

    final ConnectFragment this$0; /* synthetic field */
}
