/*
 * Handles the register_auto reply for normalLogin. On status 0 it saves the login with the
 * returned user password before posting RegisterResultRunnable, so the save comes before the UI
 * thread reads the active profile. Every reply is posted; errors are logged and posted to
 * RegisterRunnable.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.network.model.RegisterResp;
import com.welroro.greendroid.utils.Utils;

import rx.Subscriber;

class RegisterSubscriber extends Subscriber {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8985, 8986, 8987, 8988});
	}

	RegisterSubscriber(LoginWithoutRegisterActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		LogUtils.d(throwable);
		activity.runOnUiThread(new RegisterRunnable(this));
	}

	public void onNext(RegisterResp registerResp) {
		if (registerResp.status == 0) Utils.saveLogin(activity, registerResp, registerResp.user.user_password);
		activity.runOnUiThread(new RegisterResultRunnable(this, registerResp));
	}

	@Override
	public void onNext(Object registerResp) {
		onNext((RegisterResp) registerResp);
	}
}
