package com.welroro.greendroid.services;

import com.welroro.greendroid.IGreenService;
import com.ali.fixHelper;

import rx.Subscriber;

class GreenVpnService$3$1 extends Subscriber {
    static {
        fixHelper.fixfunc(new int[]{3661, 3662, 3663, 3664});
    }

    final IGreenService.Stub this$1;
    /**
     * Captured at construction, so later changes in the caller do not reach this subscriber.
     */
    final String val$originIP;

    GreenVpnService$3$1(IGreenService.Stub outer, String originIP) {
        super();
        this.this$1 = outer;
        val$originIP = originIP;
    }

    public native void onNext(Boolean aBoolean);

    /**
     * Raw Subscriber type, so rx dispatches through this Object overload.
     */
    public native void onNext(Object o);

    public native void onCompleted();

    public native void onError(Throwable e);
}
