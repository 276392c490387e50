package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its run(): the rocket dialog asks for the e-mail.
 */
class CheckEmailRunnable implements Runnable {
	final CheckEmailSubscriber subscriber;

	static {
		fixHelper.fixfunc(new int[]{6680, 1});
	}

	CheckEmailRunnable(CheckEmailSubscriber checkEmailSubscriber) {
		this.subscriber = checkEmailSubscriber;
	}

	@Override
	public void run() {
		subscriber.activity.hud.dismiss();
		subscriber.activity.registering = false;
		subscriber.activity.showRocketDialog();
	}
}
