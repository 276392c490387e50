/*
 * Main-thread step after the server refuses a region. It refreshes the profile views, which may
 * now show the fallback region, and explains the refusal in a dialog whose OK button runs
 * recovery.
 */
package com.welroro.greendroid.activities;

import android.app.AlertDialog;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.network.model.RegionInfoResp;

import org.greenrobot.eventbus.EventBus;

class MainActivity$16$5 implements Runnable {
	final MainActivity$16 this$1;
	final RegionInfoResp val$resp;

	static {
		fixHelper.fixfunc(new int[]{1883, 1});
	}

	MainActivity$16$5(MainActivity$16 parent, RegionInfoResp resp) {
		this.this$1 = parent;
		val$resp = resp;
	}

	@Override
	public void run() {
		// Posted before the destroyed check, so subscribers elsewhere still learn of the profile
		// change when no dialog can be shown.
		EventBus.getDefault().post(new ProfileUpdateEvent());
		MainActivity activity = this$1.this$0;
		if (activity.isDestroyed()) return;
		new AlertDialog.Builder(activity).setMessage(val$resp.info).setPositiveButton(R.string.ok, new MainActivity$16$5$1(this)).show();
	}
}
