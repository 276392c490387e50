/*
 * Click handler for the Alipay option. It creates an "alipay" transaction and chains three
 * flatMaps: order string to server signature, signature to Alipay result, and result to the
 * recharge call. The whole chain is subscribed on the io scheduler.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.events.PayItemEvent;

import rx.schedulers.Schedulers;

class StoreFragment$5 implements View.OnClickListener {

    final StoreFragment this$0;
    final PayItemEvent val$event;

    static {
        fixHelper.fixfunc(new int[]{3288, 1});
    }

    StoreFragment$5(StoreFragment this$0, PayItemEvent payItemEvent) {
        this.this$0 = this$0;
        this.val$event = payItemEvent;
    }

    public void onClick(View view) {
        // There is no observeOn here, so the subscriber posts its UI work through the fragment's
        // handler.
        StoreFragment.createTransaction(this$0, val$event, "alipay")
                .flatMap(new StoreFragment$5$4(this))
                .flatMap(new StoreFragment$5$3(this))
                .flatMap(new StoreFragment$5$2(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new StoreFragment$5$1(this));
    }
}
