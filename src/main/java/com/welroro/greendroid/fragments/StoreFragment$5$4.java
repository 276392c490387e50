package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CreateTransResp;

import rx.Observable;
import rx.functions.Func1;

/**
 * Raw Func1, so RxJava calls call(Object). The CreateTransResp overload is reached only when
 * call(Object) forwards to it.
 */
class StoreFragment$5$4 implements Func1 {

    final StoreFragment$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{2613, 2614});
    }

    StoreFragment$5$4(StoreFragment$5 this$1) {
        this.this$1 = this$1;
    }

    public native Object call(Object object);

    public native Observable<?> call(CreateTransResp createTransResp);
}
