/*
 * Worker task that passes a signed order string to PayTask.pay, which blocks until payment ends.
 * It then sends the SDK's result string to the activity's handler as an SDK_PAY_FLAG message, so
 * the result is shown on that handler's thread.
 */
package com.welroro.greendroid.alipay;

import android.os.Message;

import com.ali.fixHelper;
import com.alipay.sdk.app.PayTask;

class PayDemoActivity$3 implements Runnable {
    final PayDemoActivity this$0;

    final String val$payInfo;

    static {
        fixHelper.fixfunc(new int[]{6882, 1});
    }

    PayDemoActivity$3(PayDemoActivity payDemoActivity, String payInfo) {
        this.this$0 = payDemoActivity;
        this.val$payInfo = payInfo;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = PayDemoActivity.SDK_PAY_FLAG;
        msg.obj = new PayTask(this$0).pay(val$payInfo, true);
        // access$000 gives this class the activity's private mHandler.
        PayDemoActivity.access$000(this$0).sendMessage(msg);
    }
}
