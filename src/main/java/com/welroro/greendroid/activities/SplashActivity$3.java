/*
 * Acts on the crash check's result on the main thread: true starts a new thread running
 * SplashActivity$5, false does nothing, and errors are only logged.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import rx.Subscriber;

class SplashActivity$3 extends Subscriber {
    final SplashActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7495, 7496, 7497, 7498});
    }

    SplashActivity$3(SplashActivity outer) {
        super();
        this.this$0 = outer;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        LogUtils.d(e);
    }

    public void onNext(Boolean result) {
        // A separate thread, because reset waits on each pkill in turn.
        if (result) new Thread(new SplashActivity$5(this$0)).start();
    }

    public void onNext(Object value) {
        onNext((Boolean) value);
    }
}
