/*
 * Receives the server's WeChat prepay response on the main thread and parses it with Gson. On
 * success it copies the prepay fields into a PayReq and hands it to the app's WeChat API. A stream
 * error or an unreadable body dismisses the wait HUD and shows the not-paid toast. A rejected
 * order shows the server's info text instead.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.network.model.PrepayOrderResp;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

class StoreFragment$3$1 extends Subscriber {

    final StoreFragment$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{6368, 6369, 6370, 6371});
    }

    StoreFragment$3$1(StoreFragment$3 this$1) {
        this.this$1 = this$1;
    }

    public void onNext(Object object) {
        // The untyped entry point from rx casts the value and forwards it to the typed overload
        // below.
        onNext((Response<ResponseBody>) object);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        StoreFragment.access$000(this$1.this$0).dismiss();
        Toast.makeText(this$1.this$0.getActivity(), R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
    }

    public void onNext(Response<ResponseBody> responseBodyResponse) {
        PrepayOrderResp resp;
        try {
            resp = new Gson().fromJson(responseBodyResponse.body().string(), PrepayOrderResp.class);
        } catch (IOException e) {
            // An unreadable body goes through onError, so the HUD is dismissed and the same
            // not-paid toast is shown.
            onError(e);
            return;
        }
        // Both checks must pass: status 0 with a prepay success flag of false still counts as a
        // failure.
        if (resp.status != 0 || !resp.prepay.success) {
            StoreFragment.access$000(this$1.this$0).dismiss();
            Toast.makeText(this$1.this$0.getActivity(), resp.info, Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = resp.prepay.appid;
        req.partnerId = resp.prepay.partnerid;
        req.prepayId = resp.prepay.prepayid;
        req.packageValue = resp.prepay.package_name;
        req.nonceStr = resp.prepay.noncestr;
        req.timeStamp = resp.prepay.timestamp;
        req.sign = resp.prepay.sign;
        // The HUD is left showing after the request is sent; nothing in this class dismisses it on
        // this path.
        GreenDroidApp.wxApi.sendReq(req);
    }
}
