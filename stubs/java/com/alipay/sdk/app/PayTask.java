/* Stand-in for Alipay's PayTask (com.alipay.sdk.app); no payment is made: pay and h5Pay answer unpaid (6001, cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={};result={}";
    }

    /** The order info in an Alipay H5 pay URL (its query), or "" for any other URL. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost(), query = uri.getQuery();
        return host != null && host.endsWith("alipay.com") && query != null ? query : "";
    }

    /** Unpaid (6001): no page to return to. */
    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        return new H5PayResultModel("");
    }

    public String getVersion() {
        return "stand-in";
    }
}
