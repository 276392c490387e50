package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CheckinResp;

import rx.Subscriber;

/**
 * Subscriber for CheckinResp results. ConnectFragment$12$1 to ConnectFragment$12$4 are each built
 * with this instance.
 */
class ConnectFragment$12 extends Subscriber {

    static {
        fixHelper.fixfunc(new int[]{2604, 2605, 2606, 2607});
    }

    ConnectFragment$12(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    /**
     * Overload only. RxJava delivers items through onNext(Object) below.
     */
    public native void onNext(CheckinResp checkinResp);

    @Override
    public native void onNext(Object value);

    @Override
    public native void onCompleted();

    @Override
    public native void onError(Throwable throwable);

    final ConnectFragment this$0;
}
