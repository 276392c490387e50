package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its run(): register_auto failed.
 */
class RegisterRunnable implements Runnable {
	final RegisterSubscriber subscriber;

	static {
		fixHelper.fixfunc(new int[]{13012, 1});
	}

	RegisterRunnable(RegisterSubscriber registerSubscriber) {
		this.subscriber = registerSubscriber;
	}

	@Override
	public void run() {
		subscriber.activity.hud.dismiss();
		subscriber.activity.registering = false;
		Toast.makeText(subscriber.activity, R.string.acc_net_error, Toast.LENGTH_SHORT).show();
	}
}
