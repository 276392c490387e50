package com.welroro.greendroid.fragments;

import android.content.pm.PackageInfo;

import com.ali.fixHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Source of PackageInfo items. Its call runs again for every subscription.
 */
class ConnectFragment$5 implements Observable.OnSubscribe {

    static {
        fixHelper.fixfunc(new int[]{8068, 8069});
    }

    ConnectFragment$5(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void call(Object subscriber);

    /**
     * Typed overload. Only call(Object) implements OnSubscribe.
     */
    public native void call(Subscriber<? super PackageInfo> subscriber);

    final ConnectFragment this$0;
}
