package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

/**
 * Keeps the ErrorAction it is built with, fixed for its lifetime, for its run().
 */
class ErrorRunnable implements Runnable {
	final ErrorAction errorAction;

	static {
		fixHelper.fixfunc(new int[]{10265, 1});
	}

	ErrorRunnable(ErrorAction errorAction) {
		this.errorAction = errorAction;
	}

	@Override
	public void run() {
		LoginWithoutRegisterActivity activity = errorAction.activity;
		activity.hud.dismiss();
		activity.registering = false;
		Toast.makeText(activity, R.string.acc_net_error, Toast.LENGTH_SHORT).show();
	}
}
