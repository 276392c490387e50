/*
 * Listens to the all-traffic switch: each flip saves the new mode to the active profile on an I/O
 * thread through changeAccelerateMode, then hands the outcome to ConnectFragment$10$1 on the main
 * thread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.rey.material.widget.Switch;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ConnectFragment$10 implements Switch.OnCheckedChangeListener {

    static {
        fixHelper.fixfunc(new int[]{2627, 1});
    }

    ConnectFragment$10(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        // subscribeOn keeps the profile write off the UI thread; observeOn brings the callbacks
        // back so they may touch views.
        ConnectFragment.access$200(this$0, checked).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConnectFragment$10$1(this, checked));
    }

    final ConnectFragment this$0;
}
