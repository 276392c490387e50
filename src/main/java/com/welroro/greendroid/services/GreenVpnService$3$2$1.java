package com.welroro.greendroid.services;

import com.ali.fixHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * rx runs call once per subscription, so each subscriber triggers it again.
 */
class GreenVpnService$3$2$1 implements Observable.OnSubscribe {
    final GreenVpnService$3$2 this$2;

    static {
        fixHelper.fixfunc(new int[]{6421, 6422});
    }

    GreenVpnService$3$2$1(GreenVpnService$3$2 outer) {
        this.this$2 = outer;
    }

    public native void call(Subscriber<? super Boolean> subscriber);

    /**
     * rx invokes this untyped overload because OnSubscribe is raw.
     */
    public native void call(Object o);
}
