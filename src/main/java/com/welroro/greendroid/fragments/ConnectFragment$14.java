/*
 * Source for changeAccelerateMode: when subscribed it writes the chosen mode into the active
 * profile, saves it, then emits that mode once and completes. It runs on whichever thread the
 * subscriber chooses, an I/O thread in ConnectFragment$10.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;

import rx.Observable;
import rx.Subscriber;

class ConnectFragment$14 implements Observable.OnSubscribe {

    static {
        fixHelper.fixfunc(new int[]{2525, 2526});
    }

    ConnectFragment$14(ConnectFragment connectfragment, Boolean mode) {
        super();
        this.this$0 = connectfragment;
        val$mode = mode;
    }

    @Override
    public void call(Object subscriber) {
        call((Subscriber<? super Boolean>) subscriber);
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        p.proxyAll = val$mode;
        // The route follows the mode: true stores all, false the rule that leaves LAN and China
        // addresses out of the tunnel.
        p.route = val$mode ? "all" : "bypass-lan-china";
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        // The mode is emitted only after createOrUpdateProfile returns, so the reconnect sent on
        // completion sees the saved route.
        subscriber.onNext(val$mode);
        subscriber.onCompleted();
    }

    final ConnectFragment this$0; /* synthetic field */
    /**
     * The switch position this subscription writes; boxed, so a null would fail on the ternary
     * above.
     */
    final Boolean val$mode;
}
