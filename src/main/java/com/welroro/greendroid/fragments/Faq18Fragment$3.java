package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.FaqResp;

import rx.Subscriber;

/**
 * Raw Subscriber: items arrive via onNext(Object), and onNext(FaqResp) is an overload. onCompleted
 * and onError are terminal and mutually exclusive.
 */
class Faq18Fragment$3 extends Subscriber {
    static {
        fixHelper.fixfunc(new int[]{7191, 7192, 7193, 7194});
    }

    final Faq18Fragment this$0;

    Faq18Fragment$3(Faq18Fragment fragment) {
        this.this$0 = fragment;
    }

    public native void onNext(FaqResp faqResp);

    @Override
    public native void onNext(Object object);

    public native void onCompleted();

    public native void onError(Throwable throwable);
}
