/*
 * Posted when the Alipay result reports resultStatus 8000. It dismisses the HUD and shows the
 * pay-confirming toast instead of a failure.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class StoreFragment$5$2$1 implements Runnable {

    final StoreFragment$5$2 this$2;

    static {
        fixHelper.fixfunc(new int[]{1818, 1});
    }

    StoreFragment$5$2$1(StoreFragment$5$2 this$2) {
        this.this$2 = this$2;
    }

    public void run() {
        StoreFragment.access$000(this$2.this$1.this$0).dismiss();
        Toast.makeText(this$2.this$1.this$0.getActivity(), R.string.pay_confirming, Toast.LENGTH_SHORT).show();
    }
}
