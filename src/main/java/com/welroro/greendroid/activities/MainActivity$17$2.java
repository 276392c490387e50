/*
 * Used when the VPN is not connected. The new region is already saved, so only the views showing
 * the profile are refreshed.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;

class MainActivity$17$2 implements Runnable {
	final MainActivity$17 this$1;

	static {
		fixHelper.fixfunc(new int[]{6411, 1});
	}

	MainActivity$17$2(MainActivity$17 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		EventBus.getDefault().post(new ProfileUpdateEvent());
	}
}
