package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.functions.Action0;

/**
 * Holds the fragment in this$0 so that call(), which takes no arguments, can reach it.
 */
class ExchangeFragment$2 implements Action0 {
    final ExchangeFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1541, 1});
    }

    ExchangeFragment$2(ExchangeFragment fragment) {
        this.this$0 = fragment;
    }

    public native void call();
}
