package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

/**
 * Region info subscriber. After onCompleted or onError, rx delivers nothing more.
 */
class GreenVpnService$10 extends Subscriber {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{6405, 6406, 6407, 6408});
    }

    GreenVpnService$10(GreenVpnService outer) {
        super();
        this.this$0 = outer;
    }

    public native void onNext(RegionInfoResp o);

    /**
     * Raw Subscriber type, so rx calls this Object overload.
     */
    public native void onNext(Object obj);

    public native void onCompleted();

    public native void onError(Throwable e);
}
