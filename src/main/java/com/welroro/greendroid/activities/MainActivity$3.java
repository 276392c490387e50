/*
 * Background part of recovery. reset stops the leftover executables and passes the data directory
 * to copyAssets; afterwards the finishing step $3$1 is posted to the main thread.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$3 implements Runnable {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7647, 1});
	}

	MainActivity$3(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		MainActivity.access$600(this$0);
		MainActivity.access$300(this$0).post(new MainActivity$3$1(this));
	}
}
