/*
 * Runs after onReconnect's synchronous reload. It publishes the new service state at once and
 * schedules ReconnectFinishEvent for 1000 ms later.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$7 implements Runnable {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7967, 1});
	}

	MainActivity$7(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		this$0.updateState();
		MainActivity.access$300(this$0).postDelayed(new MainActivity$7$1(this), 1000);
	}
}
