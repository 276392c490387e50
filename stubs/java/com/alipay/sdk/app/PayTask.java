/* Stand-in for Alipay's PayTask (com.alipay.sdk.app); no payment is made: pay answers unpaid (6001, cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={};result={}";
    }
}
