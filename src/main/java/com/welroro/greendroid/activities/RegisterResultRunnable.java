package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

/**
 * Captures both the subscriber and one RegisterResp at construction, so a later run() acts on that
 * exact response.
 */
class RegisterResultRunnable implements Runnable {
	final RegisterSubscriber subscriber;
	final RegisterResp registerResp;

	static {
		fixHelper.fixfunc(new int[]{12999, 1});
	}

	RegisterResultRunnable(RegisterSubscriber registerSubscriber,RegisterResp registerResp) {
		this.subscriber = registerSubscriber;
		this.registerResp =registerResp;
	}

	@Override
	public native void run(); 
}
