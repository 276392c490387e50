package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.AppConfigResp;

/**
 * Carries one AppConfigResp and its MainActivity$13 into run(); both fixed at construction.
 */
class MainActivity$13$1 implements Runnable {
	final MainActivity$13 this$1;
	final AppConfigResp val$appConfigResp;

	static {
		fixHelper.fixfunc(new int[]{9971, 1});
	}

	MainActivity$13$1(MainActivity$13 parent, AppConfigResp appConfigResp) {
		this.this$1 = parent;
		val$appConfigResp = appConfigResp;
	}

	@Override
	public native void run();
}
