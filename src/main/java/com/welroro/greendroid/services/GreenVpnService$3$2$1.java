/*
 * Runs one connectivity test for each detector tick. It emits the Boolean from
 * NetWorkTester.isGreenActived and then completes, synchronously on the subscribing thread, which
 * is the interval's io thread.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.NetWorkTester;

import rx.Observable;
import rx.Subscriber;

class GreenVpnService$3$2$1 implements Observable.OnSubscribe {
    final GreenVpnService$3$2 this$2;

    static {
        fixHelper.fixfunc(new int[]{6421, 6422});
    }

    GreenVpnService$3$2$1(GreenVpnService$3$2 outer) {
        this.this$2 = outer;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        subscriber.onNext(NetWorkTester.isGreenActived());
        subscriber.onCompleted();
    }

    public void call(Object o) {
        call((Subscriber<? super Boolean>) o);
    }
}
