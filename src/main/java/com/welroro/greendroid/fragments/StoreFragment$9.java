/*
 * Subscriber for processRecharge after a successful WeChat payment. It is observed on the main
 * thread, so it touches the HUD and toasts directly instead of using the handler. Both onNext and
 * onError dismiss the HUD. onNext saves the refreshed user when the status is 0 and picks the
 * recharged or not-paid message from the same status.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RefreshUserResp;
import com.welroro.greendroid.R;

import rx.Subscriber;

class StoreFragment$9 extends Subscriber {

    final StoreFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{3137, 3138, 3139, 3140});
    }

    StoreFragment$9(StoreFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        StoreFragment.access$000(this$0).dismiss();
        Toast.makeText(this$0.getActivity(), R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
    }

    public void onNext(Object object) {
        onNext((RefreshUserResp) object);
    }

    public void onNext(RefreshUserResp refreshUserResp) {
        StoreFragment.access$000(this$0).dismiss();
        if (refreshUserResp.status == 0) StoreFragment.saveUser(refreshUserResp.user);
        Toast.makeText(this$0.getActivity(), refreshUserResp.status == 0 ? R.string.pay_recharged : R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
    }
}
