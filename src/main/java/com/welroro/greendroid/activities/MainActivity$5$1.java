/*
 * Accepted region: loads the active profile's id into the service through access$400
 * (serviceLoad), which starts the VPN.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$5$1 implements Runnable {
	final MainActivity$5 this$1;

	static {
		fixHelper.fixfunc(new int[]{10660, 1});
	}

	MainActivity$5$1(MainActivity$5 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		MainActivity.access$400(this$1.this$0);
	}
}
