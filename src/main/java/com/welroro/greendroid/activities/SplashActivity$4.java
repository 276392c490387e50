/*
 * Emits one value, then completes: true only when the app's started flag is set while
 * GreenVpnService.running is false. SplashActivity subscribes on the io scheduler, and
 * SplashActivity$3 acts on a true result.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.services.GreenVpnService;

import rx.Observable;
import rx.Subscriber;

class SplashActivity$4 implements Observable.OnSubscribe {
    final SplashActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7458, 7459});
    }

    SplashActivity$4(SplashActivity outer) {
        this.this$0 = outer;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        subscriber.onNext(GreenDroidApp.getInstance().isServiceStarted() && !GreenVpnService.running);
        subscriber.onCompleted();
    }

    public void call(Object value) {
        call((Subscriber<? super Boolean>) value);
    }
}
