package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.functions.Action0;

/**
 * Action0 takes no arguments, so everything it uses comes through this$0.
 */
class ConnectFragment$13 implements Action0 {

    static {
        fixHelper.fixfunc(new int[]{2577, 1});
    }

    ConnectFragment$13(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void call();

    final ConnectFragment this$0;
}
