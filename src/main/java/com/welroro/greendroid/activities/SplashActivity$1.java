/*
 * Ends the splash once the active-profile check arrives on the main thread: true opens the main
 * screen, false the login screen, and the splash then finishes so back skips it.
 */
package com.welroro.greendroid.activities;

import android.content.Intent;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import rx.Subscriber;

class SplashActivity$1 extends Subscriber {
    final SplashActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7310, 7311, 7312, 7313});
    }

    SplashActivity$1(SplashActivity outer) {
        super();
        this.this$0 = outer;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        // On error nothing opens, and the splash stays up.
        LogUtils.d(e);
    }

    public void onNext(Boolean result) {
        this$0.startActivity(new Intent(this$0, result ? MainActivity.class : LoginWithoutRegisterActivity.class));
        this$0.finish();
    }

    public void onNext(Object value) {
        onNext((Boolean) value);
    }
}
