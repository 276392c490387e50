/*
 * Subscriber for verifyPaypalPayment, which onActivityResult starts on the io scheduler without
 * observeOn. A status of 0 saves the refreshed user. The success or failure runnable is then
 * posted to the fragment's handler, so the HUD and toast are handled on the main thread. Errors
 * post the failure runnable.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RefreshUserResp;

import rx.Subscriber;

class StoreFragment$7 extends Subscriber {

    final StoreFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{3327, 3328, 3329, 3330});
    }

    StoreFragment$7(StoreFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        StoreFragment.access$400(this$0).post(new StoreFragment$7$2(this));
    }

    public void onNext(Object object) {
        onNext((RefreshUserResp) object);
    }

    public void onNext(RefreshUserResp refreshUserResp) {
        if (refreshUserResp.status == 0) StoreFragment.saveUser(refreshUserResp.user);
        StoreFragment.access$400(this$0).post(refreshUserResp.status == 0 ? new StoreFragment$7$1(this) : new StoreFragment$7$2(this));
    }
}
