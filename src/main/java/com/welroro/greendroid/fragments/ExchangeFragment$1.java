package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RedeemResp;

import rx.Subscriber;

/**
 * Raw Subscriber, so RxJava delivers items through onNext(Object). onNext(RedeemResp) is a
 * separate overload, not an override.
 */
class ExchangeFragment$1 extends Subscriber {
    static {
        fixHelper.fixfunc(new int[]{1550, 1551, 1552, 1553});
    }

    final ExchangeFragment this$0;

    ExchangeFragment$1(ExchangeFragment fragment) {
        this.this$0 = fragment;
    }

    public native void onNext(RedeemResp redeemResp);

    @Override
    public native void onNext(Object object);

    public native void onCompleted();

    /**
     * Under the Rx contract, at most one of onCompleted and onError is called, and nothing is
     * delivered after it.
     */
    public native void onError(Throwable throwable);
}
