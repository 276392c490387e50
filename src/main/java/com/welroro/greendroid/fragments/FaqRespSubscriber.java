package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.FaqResp;

import rx.Subscriber;

/**
 * Raw Subscriber, so Rx calls onNext(Object); onNext(FaqResp) is an overload, not an override.
 */
class FaqRespSubscriber extends Subscriber {
    final FaqFragment outer;

    static {
        fixHelper.fixfunc(new int[]{13879, 13880, 13881, 13882});
    }

    /**
     * Keeps the fragment reachable while this subscriber is referenced.
     */
    FaqRespSubscriber(FaqFragment outer) {
        this.outer = outer;
    }

    @Override
    public native void onCompleted();

    @Override
    public native void onError(Throwable e);

    public native void onNext(FaqResp faqResp);

    @Override
    public native void onNext(Object o);
}
