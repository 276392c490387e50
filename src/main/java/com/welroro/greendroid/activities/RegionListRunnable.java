package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the subscriber it is built with, fixed for its lifetime, for its run().
 */
class RegionListRunnable implements Runnable {
	final RegionListSubscriber subscriber;

	static {
		fixHelper.fixfunc(new int[]{7349, 1});
	}

	RegionListRunnable(RegionListSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void run() {
		RegionSelectActivity.callInitView(subscriber.activity);
	} 
}
