package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its native run().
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
	public native void run(); 
}
