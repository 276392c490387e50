/*
 * Runnable for the thread started by SplashActivity$3; it calls the activity's private reset
 * through the access$000 bridge.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class SplashActivity$5 implements Runnable {
    final SplashActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7433, 1});
    }

    SplashActivity$5(SplashActivity outer) {
        this.this$0 = outer;
    }

    public void run() {
        SplashActivity.access$000(this$0);
    }
}
