package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.Observable;
import rx.functions.Func1;

/**
 * Raw Func1, so RxJava calls call(Object). The String overload is reached only through it.
 */
class StoreFragment$5$2 implements Func1 {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2827, 2828});
    }

    StoreFragment$5$2(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public native Object call(Object object);

    public native Observable<?> call(String value);
}
