/*
 * Runnable posted to the fragment's Handler after a successful redemption, so its saving, event
 * and dismissal run on that Handler's thread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;

class ExchangeFragment$1$1 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{4034, 1});
    }

    /**
     * The profile to store, already updated with the redeem result by ExchangeFragment$1.
     */
    final Profile val$p;
    final ExchangeFragment$1 this$1;

    ExchangeFragment$1$1(ExchangeFragment$1 parent, Profile profile) {
        this.this$1 = parent;
        this.val$p = profile;
    }

    /**
     * Stores the redeemed profile, has the host show it again and closes.
     */
    public void run() {
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(val$p);
        // Posted as sticky, so subscribers that register later still receive the latest update.
        EventBus.getDefault().postSticky(new ProfileUpdateEvent());
        ExchangeFragment.access$100(this$1.this$0).sendEmptyMessage(0);
        this$1.this$0.dismiss();
    }
}
