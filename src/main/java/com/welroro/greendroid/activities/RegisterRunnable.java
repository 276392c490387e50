package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its native run().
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
	public native void run(); 
}
