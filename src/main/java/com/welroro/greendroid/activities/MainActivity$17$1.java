/*
 * Shows the switching-line HUD on the main thread before the service is interrupted for a line
 * change.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$17$1 implements Runnable {
	final MainActivity$17 this$1;

	static {
		fixHelper.fixfunc(new int[]{6336, 1});
	}

	MainActivity$17$1(MainActivity$17 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		MainActivity.access$700(this$1.this$0).show();
	}
}
