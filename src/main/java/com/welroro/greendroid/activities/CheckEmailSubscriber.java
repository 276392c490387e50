/*
 * Handles the reply to the device's e-mail check. With the stored flag email_need_autoreg set and
 * no e-mail on record, CheckEmailRunnable shows the rocket dialog on the UI thread; otherwise
 * normalLogin starts the device registration. Failures go to ErrorAction, which resets the screen.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CheckEmailResp;
import com.welroro.greendroid.utils.TinyDB;

import rx.Subscriber;

class CheckEmailSubscriber extends Subscriber {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{9006, 9007, 9008, 9009});
	}

	CheckEmailSubscriber(LoginWithoutRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		new ErrorAction(activity).call(throwable);
	}

	public void onNext(CheckEmailResp checkEmailResp) {
		if (TinyDB.get(activity).getBoolean("email_need_autoreg", false) && !checkEmailResp.hasEmail) {
			activity.runOnUiThread(new CheckEmailRunnable(this));
		} else {
			activity.normalLogin();
		}
	}

	/**
	 * Raw Subscriber entry point; it casts and forwards to the typed onNext.
	 */
	@Override
	public void onNext(Object checkEmailResp) {
		onNext((CheckEmailResp) checkEmailResp);
	}
}
