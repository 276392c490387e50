/*
 * Main-thread step after a successful line switch. It confirms the switch with a toast and posts
 * ProfileUpdateEvent so that views showing the profile read the new region.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.network.model.RegionInfoResp;

import org.greenrobot.eventbus.EventBus;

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
	public void run() {
		Toast.makeText(this$1.this$0, R.string.line_switched, Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new ProfileUpdateEvent());
	}
}
