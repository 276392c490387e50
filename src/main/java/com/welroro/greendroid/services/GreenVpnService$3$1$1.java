/*
 * Receives the answer to the test-result upload that $3$1.onNext starts. The server's info text is
 * logged, and errors are logged as well. Nothing is passed back, so the outcome of the upload
 * never affects the line check.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.network.model.RestResponse;

import rx.Subscriber;

class GreenVpnService$3$1$1 extends Subscriber {
    final GreenVpnService$3$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{7208, 7209, 7210, 7211});
    }

    GreenVpnService$3$1$1(GreenVpnService$3$1 outer) {
        super();
        this.this$2 = outer;
    }

    public void onNext(RestResponse restResponse) {
        LogUtils.d(restResponse.info);
    }

    public void onNext(Object o) {
        onNext((RestResponse) o);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        LogUtils.d(e);
    }
}
