/*
 * Emits the Alipay SDK's result for the signed order string and then completes. PayTask.pay is
 * called synchronously inside subscribe, so it runs on the subscribing thread, which here is the
 * io scheduler chosen in StoreFragment$5.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.alipay.sdk.app.PayTask;

import rx.Observable;
import rx.Subscriber;

class StoreFragment$5$3$1 implements Observable.OnSubscribe {

    final StoreFragment$5$3 this$2;
    final String val$payInfoUTF;

    static {
        fixHelper.fixfunc(new int[]{13652, 13653});
    }

    StoreFragment$5$3$1(StoreFragment$5$3 this$2, String payInfoUTF) {
        this.this$2 = this$2;
        this.val$payInfoUTF = payInfoUTF;
    }

    public void call(Object object) {
        call((Subscriber<? super String>) object);
    }

    public void call(Subscriber<? super String> subscriber) {
        subscriber.onNext(new PayTask(this$2.this$1.this$0.getActivity()).pay(val$payInfoUTF, true));
        subscriber.onCompleted();
    }
}
