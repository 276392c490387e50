package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.Subscriber;

/**
 * Subscriber<Object> takes any emitted item. onNext receives each value, and onCompleted and
 * onError end the stream.
 */
class StoreFragment$5$1 extends Subscriber<Object> {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2712, 2713, 2714});
    }

    StoreFragment$5$1(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(Object object);
}
