/*
 * Main-thread end of recovery. It removes the recovering dialog through clearDialog, then
 * publishes the service state so that the tabs match it.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$3$1 implements Runnable {
	final MainActivity$3 this$1;

	static {
		fixHelper.fixfunc(new int[]{5658, 1});
	}

	MainActivity$3$1(MainActivity$3 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		MainActivity.access$800(this$1.this$0);
		this$1.this$0.updateState();
	}
}
