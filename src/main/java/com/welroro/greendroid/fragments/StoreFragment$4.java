package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.events.PayItemEvent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.TransactionModel;
import com.welroro.greendroid.network.RestClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Click handler bound to the PayItemEvent captured at creation. Later events never change what it
 * acts on.
 */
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
        StoreFragment.access$100(this$0).dismiss();
        StoreFragment.access$002(this$0, KProgressHUD.create(this$0.getActivity())
                .setLabel(this$0.getString(R.string.pay_waiting)).show());
        TransactionModel t = new TransactionModel();
        t.user_name = GreenDroidApp.getInstance().profileManager.getActivedProfile().userName;
        t.prod_id = val$event.getProd().prodid;
        t.channel = "paypal";
        RestClient.getRestApi(this$0.getActivity()).createTransaction(t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreFragment$4$1(this));
    }
}
