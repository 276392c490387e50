package com.welroro.greendroid.activities;

import android.content.Intent;

import com.ali.fixHelper;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its run(): the main screen opens.
 */
class ResultRunnable implements Runnable {
	final ResultSubscriber subscriber;

	static {
		fixHelper.fixfunc(new int[]{461, 1});
	}

	ResultRunnable(ResultSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void run() {
		LoginWithoutRegisterActivity activity = subscriber.activity;
		activity.hud.dismiss();
		activity.registering = false;
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
