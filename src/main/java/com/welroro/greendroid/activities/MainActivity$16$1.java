/*
 * Hides the switching-line HUD once the line-change stream completes, posted to the handler so
 * that it runs on the main thread.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;

class MainActivity$16$1 implements Runnable {
	final MainActivity$16 this$1;

	static {
		fixHelper.fixfunc(new int[]{2019, 1});
	}

	MainActivity$16$1(MainActivity$16 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		MainActivity.access$700(this$1.this$0).dismiss();
	}
}
