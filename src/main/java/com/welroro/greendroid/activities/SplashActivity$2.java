/*
 * Emits one value for the splash screen's routing check, true when the app's profile manager has
 * an active profile, then completes; SplashActivity runs it on the io scheduler.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;

import rx.Observable;
import rx.Subscriber;

class SplashActivity$2 implements Observable.OnSubscribe {
    final SplashActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7521, 7522});
    }

    SplashActivity$2(SplashActivity outer) {
        this.this$0 = outer;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        subscriber.onNext(GreenDroidApp.getInstance().profileManager.getActivedProfile() != null);
        subscriber.onCompleted();
    }

    public void call(Object value) {
        call((Subscriber<? super Boolean>) value);
    }
}
