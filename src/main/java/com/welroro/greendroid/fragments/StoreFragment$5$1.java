/*
 * Final subscriber of the Alipay chain. The chain has no observeOn, so this is not called on the
 * main thread. When the status is 0 it saves the refreshed user. It then posts either the success
 * or the failure runnable to the fragment's handler, which does the UI work on the main thread.
 * Stream errors post the failure runnable.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RefreshUserResp;

import rx.Subscriber;

class StoreFragment$5$1 extends Subscriber<Object> {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2712, 2713, 2714});
    }

    StoreFragment$5$1(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        StoreFragment.access$400(this$1.this$0).post(new StoreFragment$5$1$2(this));
    }

    public void onNext(Object object) {
        RefreshUserResp resp = (RefreshUserResp) object;
        if (resp.status == 0) StoreFragment.saveUser(resp.user);
        StoreFragment.access$400(this$1.this$0).post(resp.status == 0 ? new StoreFragment$5$1$1(this) : new StoreFragment$5$1$2(this));
    }
}
