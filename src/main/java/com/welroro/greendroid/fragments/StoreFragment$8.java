/*
 * Posted when a PayPal result has no confirmation or a WeChat payment reports failure. It
 * dismisses the HUD and shows the not-paid toast.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class StoreFragment$8 implements Runnable {

    final StoreFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{3303, 1});
    }

    StoreFragment$8(StoreFragment this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        StoreFragment.access$000(this$0).dismiss();
        Toast.makeText(this$0.getActivity(), R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
    }
}
