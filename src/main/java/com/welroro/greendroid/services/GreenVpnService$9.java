/*
 * Main-thread body of changeState. It compares the new state with the stored one, broadcasts to
 * the registered IGreenServiceCallBack objects, and only then stores the state. Every change goes
 * through the handler queue, so the stored state and the broadcasts follow the order of the
 * changeState calls.
 */
package com.welroro.greendroid.services;

import android.os.RemoteException;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

class GreenVpnService$9 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{7223, 1});
    }

    final GreenVpnService this$0;
    final int val$s;
    final String val$msg;

    GreenVpnService$9(GreenVpnService outer, int s, String msg) {
        this.this$0 = outer;
        val$s = s;
        val$msg = msg;
    }

    /** Tells every callback of a new state, or of any state that comes with a message. */
    public void run() {
        // Example: from state 2, changeState(2, null) does nothing. From state 4, changeState(4,
        // "msg") still broadcasts, so that the message reaches the callbacks.
        if (GreenVpnService.access$300(this$0) != val$s || val$msg != null) {
            // beginBroadcast and finishBroadcast must pair. A RemoteException from one callback is
            // logged and the loop goes on to the next.
            int n = this$0.callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    this$0.callbacks.getBroadcastItem(i).stateChanged(val$s, val$msg);
                } catch (RemoteException e) {
                    LogUtils.d(e);
                }
            }
            this$0.callbacks.finishBroadcast();
            // Stored after the broadcast. getState called on another thread before this runs still
            // returns the previous value.
            GreenVpnService.access$302(this$0, val$s);
        }
    }
}
