package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RefreshUserResp;

import rx.Subscriber;

class UserProfileActivity$4 extends Subscriber {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9521, 9522, 9523, 9524});
    }

    UserProfileActivity$4(UserProfileActivity outer) {
        super();
        this.this$0 = outer;
    }

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(RefreshUserResp response);

    /**
     * Subscriber is used as a raw type, so this Object overload receives emissions.
     * onNext(RefreshUserResp) overrides nothing.
     */
    public native void onNext(Object value);
}
