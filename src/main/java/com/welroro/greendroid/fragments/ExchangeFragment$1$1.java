package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.database.Profile;

/**
 * Keeps the Profile passed at construction, so run() sees that object however late it executes.
 */
class ExchangeFragment$1$1 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{4034, 1});
    }

    final Profile val$p;
    final ExchangeFragment$1 this$1;

    ExchangeFragment$1$1(ExchangeFragment$1 parent, Profile profile) {
        this.this$1 = parent;
        this.val$p = profile;
    }

    public native void run();
}
