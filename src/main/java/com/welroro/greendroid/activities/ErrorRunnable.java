package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the ErrorAction it is built with, fixed for its lifetime, for its native run().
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
	public native void run();
}
