/*
 * Receives the quick-start registration reply on the io thread and moves each outcome to the main
 * thread with runOnUiThread.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;
import com.welroro.greendroid.utils.Utils;

import rx.Subscriber;

class RegisterRespSubscriber extends Subscriber {
    final RocketLaunchDialog outer;
    final String email;

    static {
        fixHelper.fixfunc(new int[]{11294, 11295, 11296, 11297});
    }

    RegisterRespSubscriber(RocketLaunchDialog outer, String email) {
        this.outer = outer;
        this.email = email;
    }

    @Override
    public void onCompleted() {
        // Posted after the result runnable from onNext, so the progress overlay closes only after
        // the reply has been handled.
        outer.getActivity().runOnUiThread(new RegisterRespFirstRunnable(this));
    }

    @Override
    public void onError(Throwable e) {
        outer.getActivity().runOnUiThread(new RegisterRespSecondRunnable(this));
    }

    public void onNext(RegisterResp resp) {
        // The login is saved here, off the main thread and only on success, before the UI step
        // starts MainActivity.
        if (resp.status == 0) Utils.saveLogin(outer.getActivity(), resp, resp.user.user_password);
        outer.getActivity().runOnUiThread(new RegisterRespResultRunnable(this, resp));
    }

    @Override
    public void onNext(Object o) {
        onNext((RegisterResp) o);
    }
}
