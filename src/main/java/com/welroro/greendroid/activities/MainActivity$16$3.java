package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Runnable bound to its MainActivity$16 through this$1.
 */
class MainActivity$16$3 implements Runnable {
	final MainActivity$16 this$1;

	static {
		fixHelper.fixfunc(new int[]{1831, 1});
	}

	MainActivity$16$3(MainActivity$16 parent) {
		this.this$1 = parent;
	}

	@Override
	public native void run();
}
