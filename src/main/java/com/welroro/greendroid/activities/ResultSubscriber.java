/*
 * Last step of the no-register sign-in. A non-null active profile posts ResultRunnable, which
 * dismisses the HUD, clears registering, opens MainActivity and finishes. A null profile or an
 * error does nothing here.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import rx.Subscriber;

class ResultSubscriber extends Subscriber<Object> {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{9131, 9132, 9133});
	}

	ResultSubscriber(LoginWithoutRegisterActivity loginWithoutRegisterActivity) {
		this.activity = loginWithoutRegisterActivity; 
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
	}

	@Override
	public void onNext(Object profile) {
		if (profile != null) activity.runOnUiThread(new ResultRunnable(this));
	}
}
