/*
 * First Alipay step after the transaction is created. It builds the order string from the
 * transaction number, the product's name, description and price, and the notify URL stored under
 * url_notify_alipay. It keeps that string in req_content and asks the server to sign it with
 * fetchAlipaySign. The transaction number also goes into transaction_no for the later
 * processRecharge call. A nonzero status ends the stream with an error.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CreateTransResp;
import com.welroro.greendroid.model.ProductInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;

import rx.Observable;
import rx.functions.Func1;

class StoreFragment$5$4 implements Func1 {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2613, 2614});
    }

    StoreFragment$5$4(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public Object call(Object object) {
        return call((CreateTransResp) object);
    }

    public Observable<?> call(CreateTransResp createTransResp) {
        if (createTransResp.status != 0) return Observable.error(new Exception(createTransResp.info));
        StoreFragment f = this$1.this$0;
        ProductInfo prod = this$1.val$event.getProd();
        StoreFragment.access$202(f, createTransResp.transaction.transaction_no);
        // Each value is wrapped in double quotes and the pairs are joined by &. The next step
        // appends the signature to this same stored string, so it must not change between signing
        // and paying.
        StoreFragment.access$502(f, "out_trade_no=\"" + createTransResp.transaction.transaction_no + "\"&subject=\"" + prod.prodname
                + "\"&body=\"" + prod.desc + "\"&total_fee=\"" + prod.price + "\"&notify_url=\""
                + TinyDB.get(f.getActivity()).getString("url_notify_alipay")
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"");
        return RestClient.getRestApi(f.getActivity()).fetchAlipaySign(StoreFragment.access$500(f));
    }
}
