/*
 * Posted to the fragment's handler after an Alipay recharge succeeds. It dismisses the wait HUD
 * and shows the recharged toast on the handler's main thread.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class StoreFragment$5$1$1 implements Runnable {

    final StoreFragment$5$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{1679, 1});
    }

    StoreFragment$5$1$1(StoreFragment$5$1 this$2) {
        this.this$2 = this$2;
    }

    public void run() {
        StoreFragment.access$000(this$2.this$1.this$0).dismiss();
        Toast.makeText(this$2.this$1.this$0.getActivity(), R.string.pay_recharged, Toast.LENGTH_SHORT).show();
    }
}
