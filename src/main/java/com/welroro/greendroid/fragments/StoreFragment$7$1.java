/*
 * Posted after the server verifies a PayPal payment. It dismisses the wait HUD and shows the
 * recharged toast through the fragment's handler.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class StoreFragment$7$1 implements Runnable {

    final StoreFragment$7 this$1;

    static {
        fixHelper.fixfunc(new int[]{7814, 1});
    }

    StoreFragment$7$1(StoreFragment$7 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        StoreFragment.access$000(this$1.this$0).dismiss();
        Toast.makeText(this$1.this$0.getActivity(), R.string.pay_recharged, Toast.LENGTH_SHORT).show();
    }
}
