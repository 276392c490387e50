/*
 * Second Alipay step: it takes the server's RSA signature for the order string and builds the
 * final payment string. A nonzero status ends the stream with an error. Otherwise the URL-encoded
 * signature and the sign type are appended to req_content and handed to StoreFragment$5$3$1, which
 * runs the payment.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RsaSignResp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;
import rx.functions.Func1;

class StoreFragment$5$3 implements Func1 {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2754, 2755});
    }

    StoreFragment$5$3(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public Object call(Object object) {
        // Forwards the untyped rx argument; callForString does the cast.
        return callForString(object);
    }

    public Observable<String> callForString(Object value) {
        RsaSignResp resp = (RsaSignResp) value;
        if (resp.status != 0) return Observable.error(new Exception(resp.info));
        try {
            // The signature is URL-encoded before it is quoted, so a value such as a+b/ becomes
            // a%2Bb%2F.
            return Observable.create(new StoreFragment$5$3$1(this, StoreFragment.access$500(this$1.this$0)
                    + "&sign=\"" + URLEncoder.encode(resp.sign, "UTF-8") + "\"&sign_type=\"RSA\""));
        } catch (UnsupportedEncodingException e) {
            return Observable.error(e);
        }
    }
}
