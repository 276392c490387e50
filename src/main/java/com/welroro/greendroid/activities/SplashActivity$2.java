package com.welroro.greendroid.activities;

import com.ali.fixHelper;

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

    /**
     * Emits Boolean values. The raw OnSubscribe interface itself is satisfied by call(Object)
     * below.
     */
    public native void call(Subscriber<? super Boolean> subscriber);

    public native void call(Object value);
}
