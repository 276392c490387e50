/*
 * Click handler for the WeChat Pay option. It creates a "wechatpay" transaction and chains the
 * prepay request. The network work runs on the io scheduler, and StoreFragment$3$1 receives the
 * result on the main thread.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.events.PayItemEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class StoreFragment$3 implements View.OnClickListener {

    final StoreFragment this$0;
    final PayItemEvent val$event;

    static {
        fixHelper.fixfunc(new int[]{3449, 1});
    }

    StoreFragment$3(StoreFragment this$0, PayItemEvent payItemEvent) {
        this.this$0 = this$0;
        this.val$event = payItemEvent;
    }

    public void onClick(View view) {
        // createTransaction is called here on the click thread, before subscribeOn applies, so the
        // sheet is dismissed and the HUD shown on the UI thread.
        StoreFragment.createTransaction(this$0, val$event, "wechatpay")
                .flatMap(new StoreFragment$3$2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreFragment$3$1(this));
    }
}
