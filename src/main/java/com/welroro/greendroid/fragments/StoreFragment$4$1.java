package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CreateTransResp;

import rx.Subscriber;

/**
 * Raw Subscriber, so RxJava calls onNext(Object). The CreateTransResp overload runs only when that
 * one forwards to it.
 */
class StoreFragment$4$1 extends Subscriber {

    final StoreFragment$4 this$1;

    static {
        fixHelper.fixfunc(new int[]{1790, 1791, 1792, 1793});
    }

    StoreFragment$4$1(StoreFragment$4 this$1) {
        this.this$1 = this$1;
    }

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(Object object);

    public native void onNext(CreateTransResp createTransResp);
}
