/*
 * Second step of the WeChat chain: it turns a created-transaction response into the prepay
 * request. A nonzero status ends the stream with an error that carries the server's info text, and
 * that error reaches StoreFragment$3$1.onError. Otherwise the transaction number is stored on the
 * fragment and sent to wechatPrepayOrder as a single-entry map.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CreateTransResp;
import com.welroro.greendroid.network.RestClient;

import java.util.Collections;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class StoreFragment$3$2 implements Func1 {

    final StoreFragment$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{4405, 4406});
    }

    StoreFragment$3$2(StoreFragment$3 this$1) {
        this.this$1 = this$1;
    }

    public Object call(Object object) {
        return call((CreateTransResp) object);
    }

    public Observable<Response<ResponseBody>> call(CreateTransResp createTransResp) {
        if (createTransResp.status != 0) return Observable.error(new Exception(createTransResp.info));
        // Stored in transaction_no so that onWeChatPay can later pass it to processRecharge.
        StoreFragment.access$202(this$1.this$0, createTransResp.transaction.transaction_no);
        return RestClient.getRestApi(this$1.this$0.getActivity())
                .wechatPrepayOrder(Collections.singletonMap("transaction_no", createTransResp.transaction.transaction_no));
    }
}
