/*
 * On the main thread, starts the rate check: ConnectFragment$5 runs on an I/O thread and
 * ConnectFragment$4 receives the result back on the main thread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ConnectFragment$8$1 implements Runnable {

    static {
        fixHelper.fixfunc(new int[]{7303, 1});
    }

    ConnectFragment$8$1(ConnectFragment$8 runnable) {
        super();
        this.this$1 = runnable;
    }

    @Override
    public void run() {
        Observable.create(new ConnectFragment$5(this$1.this$0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConnectFragment$4(this$1.this$0));
    }

    final ConnectFragment$8 this$1;
}
