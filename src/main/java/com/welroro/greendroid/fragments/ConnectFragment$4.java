/*
 * Receives the app's own PackageInfo from the rate check in ConnectFragment$5 and opens the rating
 * dialog with it on the main thread. When the check emits nothing, only completion arrives and no
 * dialog opens.
 */
package com.welroro.greendroid.fragments;

import android.content.pm.PackageInfo;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import rx.Subscriber;

class ConnectFragment$4 extends Subscriber {

    static {
        fixHelper.fixfunc(new int[]{8052, 8053, 8054, 8055});
    }

    ConnectFragment$4(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    public void onNext(PackageInfo packageInfo) {
        RateDialogFragment.newInstance(packageInfo).show(this$0.getFragmentManager(), "rate_dialog");
    }

    @Override
    public void onNext(Object value) {
        onNext((PackageInfo) value);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed package lookup is only logged; the user sees nothing.
        LogUtils.d(throwable);
    }

    final ConnectFragment this$0;
}
