package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

/**
 * Region info subscriber. rx delivers at most one terminal event, and no onNext follows it.
 */
class GreenVpnService$10$6 extends Subscriber {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3435, 3436, 3437, 3438});
    }

    GreenVpnService$10$6(GreenVpnService$10 outer) {
        super();
        this.this$1 = outer;
    }

    public native void onNext(RegionInfoResp regionInfoResp);

    /**
     * The class extends raw Subscriber, so rx calls this Object overload.
     */
    public native void onNext(Object o);

    public native void onCompleted();

    public native void onError(Throwable throwable);
}
