/*
 * Third step of the Alipay chain: it inspects the result string returned by PayTask. A result
 * containing resultStatus={9000} continues to processRecharge with the active profile's
 * credentials and the stored transaction number. Any other result posts a HUD-closing toast to the
 * handler and completes the stream empty, so the final subscriber's onNext never runs.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.RestClient;

import rx.Observable;
import rx.functions.Func1;

class StoreFragment$5$2 implements Func1 {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2827, 2828});
    }

    StoreFragment$5$2(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public Object call(Object object) {
        return call((String) object);
    }

    public Observable<?> call(String value) {
        StoreFragment f = this$1.this$0;
        if (value.contains("resultStatus={9000}")) {
            Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
            return RestClient.getRestApi(f.getActivity()).processRecharge(p.userName, p.password, StoreFragment.access$200(f));
        }
        // Status 8000 gets the confirming message, and every other status gets the not-paid
        // message.
        StoreFragment.access$400(f).post(value.contains("resultStatus={8000}")
                ? new StoreFragment$5$2$1(this) : new StoreFragment$5$2$2(this));
        return Observable.empty();
    }
}
