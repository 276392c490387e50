/*
 * Logs a failure, then posts ErrorRunnable to the UI thread, which dismisses the progress HUD,
 * clears the registering flag and shows a network-error toast.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import rx.functions.Action1;

class ErrorAction implements Action1 {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10085, 10086});
	}

	ErrorAction(LoginWithoutRegisterActivity activity) {
		this.activity = activity;
	}

	public void call(Throwable throwable) {
		LogUtils.d(throwable);
		activity.runOnUiThread(new ErrorRunnable(this));
	}

	@Override
	public void call(Object throwable) {
		call((Throwable) throwable);
	}
}
