package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Captures the requested mode. Its call runs each time the Observable is subscribed, not when this
 * object is built.
 */
class ConnectFragment$14 implements Observable.OnSubscribe {

    static {
        fixHelper.fixfunc(new int[]{2525, 2526});
    }

    ConnectFragment$14(ConnectFragment connectfragment, Boolean mode) {
        super();
        this.this$0 = connectfragment;
        val$mode = mode;
    }

    @Override
    public native void call(Object subscriber);

    /**
     * Typed overload. Only call(Object) implements OnSubscribe, so it is the one RxJava invokes.
     */
    public native void call(Subscriber<? super Boolean> subscriber);

    final ConnectFragment this$0; /* synthetic field */
    final Boolean val$mode;
}
