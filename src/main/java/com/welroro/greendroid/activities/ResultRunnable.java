package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its native run().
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
	public native void run();
}
