package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.database.Profile;

/**
 * Runnable holding a Profile set once at construction. It reaches the fragment through this$2.
 */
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
    public native void run();

    final ConnectFragment$9$1 this$2;
    final Profile val$p;
}
