/*
 * Click handler for the PayPal option. It creates a "paypal" transaction on the server, with the
 * request on the io scheduler and the response observed on the main thread, where
 * StoreFragment$4$1 opens the PayPal checkout.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.events.PayItemEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class StoreFragment$4 implements View.OnClickListener {

    final StoreFragment this$0;
    final PayItemEvent val$event;

    static {
        fixHelper.fixfunc(new int[]{3428, 1});
    }

    StoreFragment$4(StoreFragment this$0, PayItemEvent payItemEvent) {
        this.this$0 = this$0;
        this.val$event = payItemEvent;
    }

    public void onClick(View view) {
        // There is no flatMap here; the checkout opens straight from the transaction response.
        StoreFragment.createTransaction(this$0, val$event, "paypal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreFragment$4$1(this));
    }
}
