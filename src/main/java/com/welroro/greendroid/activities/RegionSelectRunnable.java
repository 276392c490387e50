package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Keeps the activity it is built with, fixed for its lifetime, for its run().
 */
class RegionSelectRunnable implements Runnable {
	final RegionSelectActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10158, 1});
	}

	RegionSelectRunnable(RegionSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
