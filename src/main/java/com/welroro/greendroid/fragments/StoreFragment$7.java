package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RefreshUserResp;

import rx.Subscriber;

/**
 * Raw Subscriber, so RxJava calls onNext(Object). The RefreshUserResp overload runs only when that
 * one forwards to it.
 */
class StoreFragment$7 extends Subscriber {

    final StoreFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{3327, 3328, 3329, 3330});
    }

    StoreFragment$7(StoreFragment this$0) {
        this.this$0 = this$0;
    }

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(Object object);

    public native void onNext(RefreshUserResp refreshUserResp);
}
