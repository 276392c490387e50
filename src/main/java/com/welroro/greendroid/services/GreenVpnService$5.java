package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

/**
 * Region info subscriber. rx sends at most one terminal event, onCompleted or onError.
 */
class GreenVpnService$5 extends Subscriber {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{7352, 7353, 7354, 7355});
    }

    GreenVpnService$5(GreenVpnService outer) {
        super();
        this.this$0 = outer;
    }

    public native void onNext(RegionInfoResp regionInfoResp);

    /**
     * Raw Subscriber type, so rx dispatches here rather than to the typed overload.
     */
    public native void onNext(Object o);

    public native void onCompleted();

    public native void onError(Throwable throwable);
}
