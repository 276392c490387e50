package com.welroro.greendroid.fragments;

import android.content.pm.PackageInfo;

import com.ali.fixHelper;

import rx.Subscriber;

/**
 * Subscriber for PackageInfo items. Items arrive through onNext(Object), not the typed overload.
 */
class ConnectFragment$4 extends Subscriber {

    static {
        fixHelper.fixfunc(new int[]{8052, 8053, 8054, 8055});
    }

    ConnectFragment$4(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    /**
     * Overload only. RxJava calls onNext(Object) below.
     */
    public native void onNext(PackageInfo packageInfo);

    @Override
    public native void onNext(Object value);

    @Override
    public native void onCompleted();

    @Override
    public native void onError(Throwable throwable);

    final ConnectFragment this$0;
}
