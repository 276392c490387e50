package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Raw Subscriber, so RxJava calls onNext(Object). The typed overload runs only if that one
 * forwards to it.
 */
class StoreFragment$3$1 extends Subscriber {

    final StoreFragment$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{6368, 6369, 6370, 6371});
    }

    StoreFragment$3$1(StoreFragment$3 this$1) {
        this.this$1 = this$1;
    }

    public native void onNext(Object object);

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(Response<ResponseBody> responseBodyResponse);
}
