/*
 * Dialog button handler that finishes PayDemoActivity; it is attached to the warning pay shows
 * when the partner, private key or seller value is empty.
 */
package com.welroro.greendroid.alipay;

import android.content.DialogInterface;

import com.ali.fixHelper;

class PayDemoActivity$2 implements DialogInterface.OnClickListener {
    final PayDemoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{6440, 1});
    }

    PayDemoActivity$2(PayDemoActivity payDemoActivity) {
        this.this$0 = payDemoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this$0.finish();
    }
}
