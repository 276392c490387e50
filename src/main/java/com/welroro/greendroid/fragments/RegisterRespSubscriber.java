package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

import rx.Subscriber;

/**
 * Raw Subscriber, so Rx calls onNext(Object); onNext(RegisterResp) is an overload.
 */
class RegisterRespSubscriber extends Subscriber {
    final RocketLaunchDialog outer;
    /**
     * Email fixed at construction; later edits to the input field do not change it.
     */
    final String email;

    static {
        fixHelper.fixfunc(new int[]{11294, 11295, 11296, 11297});
    }

    RegisterRespSubscriber(RocketLaunchDialog outer, String email) {
        this.outer = outer;
        this.email = email;
    }

    @Override
    public native void onCompleted();

    @Override
    public native void onError(Throwable e);

    public native void onNext(RegisterResp resp);

    @Override
    public native void onNext(Object o);
}
