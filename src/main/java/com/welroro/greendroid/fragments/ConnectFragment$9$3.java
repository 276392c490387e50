/*
 * Opens the app list through onClick, the same path a tap on the per-app row takes.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

class ConnectFragment$9$3 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{9963, 1});
    }

    ConnectFragment$9$3(ConnectFragment$9 listener) {
        super();
        this.this$1 = listener;
    }

    @Override
    public void run() {
        this$1.this$0.onClick(this$1.this$0.appSoloLayout);
    }

    final ConnectFragment$9 this$1;
}
