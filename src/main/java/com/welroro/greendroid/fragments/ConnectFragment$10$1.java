package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.Subscriber;

/**
 * Subscriber created for one switch change, holding the checked value passed in at that moment.
 */
class ConnectFragment$10$1 extends Subscriber {

    static {
        fixHelper.fixfunc(new int[]{1360, 1361, 1362, 1363});
    }

    ConnectFragment$10$1(ConnectFragment$10 listener, boolean checked) {
        super();
        this.this$1 = listener;
        val$checked = checked;
    }

    /**
     * Overload only. Subscriber's own onNext takes Object, so RxJava calls onNext(Object) and
     * never this one directly.
     */
    public native void onNext(Boolean mode);

    @Override
    public native void onNext(Object value);

    @Override
    public native void onCompleted();

    @Override
    public native void onError(Throwable throwable);

    final ConnectFragment$10 this$1;
    final boolean val$checked; /* synthetic field */
}
