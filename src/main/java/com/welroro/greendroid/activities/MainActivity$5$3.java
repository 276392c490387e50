/*
 * Expired account. This ends the start attempt, then, if the screen still exists, shows the
 * server's message with a button to the store tab and a later button that only closes the dialog.
 */
package com.welroro.greendroid.activities;

import android.app.AlertDialog;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.network.model.RegionInfoResp;

class MainActivity$5$3 implements Runnable {
	final MainActivity$5 this$1;
	final RegionInfoResp val$resp;

	static {
		fixHelper.fixfunc(new int[]{10638, 1});
	}

	MainActivity$5$3(MainActivity$5 parent, RegionInfoResp resp) {
		this.this$1 = parent;
		val$resp = resp;
	}

	@Override
	public void run() {
		MainActivity activity = this$1.this$0;
		// cancelStart runs before the destroyed check, so the state is republished even when no
		// dialog can follow.
		MainActivity.access$500(activity);
		if (activity.isDestroyed()) return;
		new AlertDialog.Builder(activity).setMessage(val$resp.info).setPositiveButton(R.string.store, new MainActivity$5$3$1(this))
				.setNegativeButton(R.string.later, null).show();
	}
}
