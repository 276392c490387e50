package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import rx.Subscriber;

class SplashActivity$3 extends Subscriber {
    final SplashActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7495, 7496, 7497, 7498});
    }

    SplashActivity$3(SplashActivity outer) {
        super();
        this.this$0 = outer;
    }

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(Boolean result);

    /**
     * Subscriber is used as a raw type, so this Object overload is the one an Observable invokes.
     * onNext(Boolean) overrides nothing.
     */
    public native void onNext(Object value);
}
