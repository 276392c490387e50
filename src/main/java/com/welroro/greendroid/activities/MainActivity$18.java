package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.LoginEvent;

/**
 * Carries one LoginEvent into run(); the reference is fixed at construction.
 */
class MainActivity$18 implements Runnable {
	final MainActivity this$0;
	final LoginEvent val$event;

	static {
		fixHelper.fixfunc(new int[]{11192, 1});
	}

	MainActivity$18(MainActivity activity, LoginEvent event) {
		this.this$0 = activity;
		val$event = event;
	}

	@Override
	public native void run();
}
