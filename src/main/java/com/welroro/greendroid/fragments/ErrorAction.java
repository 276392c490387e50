/*
 * Handles a failed registration request as a side action on the request's thread: it logs the
 * error, then hands the network-error message to the main thread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import rx.functions.Action1;

class ErrorAction implements Action1 {
    final RocketLaunchDialog outer;

    static {
        fixHelper.fixfunc(new int[]{11278, 11279});
    }

    ErrorAction(RocketLaunchDialog outer) {
        this.outer = outer;
    }

    @Override
    public void call(Object o) {
        call((Throwable) o);
    }

    public void call(Throwable throwable) {
        LogUtils.d(throwable);
        outer.getActivity().runOnUiThread(new ErrorRunnable(this));
    }
}
