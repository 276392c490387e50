/*
 * Back on the main thread after the per-app flag was saved: it broadcasts the new switch state
 * and, when per-app mode was turned off, requests a reconnect and shows the spinner.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ChangeSwitchEvent;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

class ConnectFragment$9$1$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{11355, 1});
    }

    ConnectFragment$9$1$1(ConnectFragment$9$1 runnable, Profile profile) {
        super();
        this.this$2 = runnable;
        val$p = profile;
    }

    @Override
    public void run() {
        // Sticky, so ConnectFragment's handler sets the switch and label now and a fragment that
        // registers later gets the same state.
        EventBus.getDefault().postSticky(new ChangeSwitchEvent(val$p.proxyApps));
        // Switched on, the app list opens ($9$3) and asks for the reconnect when it closes.
        if (!val$p.proxyApps) {
            EventBus.getDefault().post(new ReconnectReqEvent(ReconnectReqEvent.FROM_SOLO_APP_SWITCH));
            // The spinner shows only if the connection state is 2; otherwise the reconnect request
            // goes out with no spinner.
            ConnectFragment.access$400(this$2.this$1.this$0, UpdateStatusTVEvent.RECONNECTING, 3000, false);
        }
    }

    final ConnectFragment$9$1 this$2;
    final Profile val$p;
}
