/*
 * Runs on the main handler after a StopServiceEvent. It shows the offline-device message, stops
 * the VPN through access$1000 (serviceStop), opens LoginWithoutRegisterActivity and closes this
 * screen.
 */
package com.welroro.greendroid.activities;

import android.content.Intent;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class MainActivity$10 implements Runnable {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{10627, 1});
	}

	MainActivity$10(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		Toast.makeText(this$0, R.string.offline_device, Toast.LENGTH_LONG).show();
		MainActivity.access$1000(this$0);
		this$0.startActivity(new Intent(this$0, LoginWithoutRegisterActivity.class));
		this$0.finish();
	}
}
