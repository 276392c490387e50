package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

/**
 * Region info subscriber. No onNext arrives after onCompleted or onError.
 */
class GreenVpnService$5$6 extends Subscriber {
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8285, 8286, 8287, 8288});
    }

    GreenVpnService$5$6(GreenVpnService$5 outer) {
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
