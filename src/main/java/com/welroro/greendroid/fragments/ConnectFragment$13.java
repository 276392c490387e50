/*
 * Closes and clears the fragment's spinner when the check-in stream unsubscribes, which in RxJava
 * 1 follows onCompleted or onError, so it runs after success and failure alike.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

import rx.functions.Action0;

class ConnectFragment$13 implements Action0 {

    static {
        fixHelper.fixfunc(new int[]{2577, 1});
    }

    ConnectFragment$13(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void call() {
        KProgressHUD hud = ConnectFragment.access$300(this$0);
        if (hud != null) {
            hud.dismiss();
            // Clearing the field keeps later null checks from closing a hud twice and lets the
            // next action create its own.
            ConnectFragment.access$302(this$0, null);
        }
    }

    final ConnectFragment this$0;
}
