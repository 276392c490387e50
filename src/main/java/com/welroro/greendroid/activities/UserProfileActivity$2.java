package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RestResponse;

import rx.Subscriber;

class UserProfileActivity$2 extends Subscriber {
    final UserProfileActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9021, 9022, 9023, 9024});
    }

    UserProfileActivity$2(UserProfileActivity outer) {
        super();
        this.this$0 = outer;
    }

    public native void onCompleted();

    public native void onError(Throwable e);

    public native void onNext(RestResponse response);

    /**
     * Subscriber is used as a raw type, so this Object overload receives emissions.
     * onNext(RestResponse) overrides nothing.
     */
    public native void onNext(Object value);
}
