package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.Observable;
import rx.functions.Func1;

/**
 * callForString is not an overload of call, so RxJava never invokes it directly. It is reachable
 * only through call(Object).
 */
class StoreFragment$5$3 implements Func1 {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2754, 2755});
    }

    StoreFragment$5$3(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public native Object call(Object object);

    public native Observable<String> callForString(Object value);
}
