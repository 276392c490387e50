/*
 * onResume posts this unless a VPN permission request is pending, so the tabs get the current
 * service state again.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$12 implements Runnable {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{10686, 1});
	}

	MainActivity$12(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		this$0.updateState();
	}
}
