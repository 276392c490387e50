package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

/**
 * Carries one RegionInfoResp into run(); the reference is fixed at construction.
 */
class MainActivity$16$6 implements Runnable {
	final MainActivity$16 this$1;
	final RegionInfoResp val$resp;

	static {
		fixHelper.fixfunc(new int[]{1841, 1});
	}

	MainActivity$16$6(MainActivity$16 parent, RegionInfoResp resp) {
		this.this$1 = parent;
		val$resp = resp;
	}

	@Override
	public native void run();
}
