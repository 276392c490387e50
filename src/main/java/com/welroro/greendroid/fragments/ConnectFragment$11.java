/*
 * Resets the button to idle and the status text to stopped; onStateChange posts it 2000 ms after
 * showing a stop error.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.dd.CircularProgressButton;
import com.welroro.greendroid.R;

class ConnectFragment$11 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{2618, 1});
    }

    ConnectFragment$11(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void run() {
        this$0.fabButton.setProgress(CircularProgressButton.IDLE_STATE_PROGRESS);
        this$0.statusTv.setText(R.string.state_stopped);
    }

    final ConnectFragment this$0;
}
