/*
 * Asks for VPN permission off the main thread. VpnService.prepare returns an intent only when
 * consent is still needed; in that case requestUserGrant is set so onResume skips its refresh
 * while the system screen is up. Otherwise the granted branch of onActivityResult is called
 * directly.
 */
package com.welroro.greendroid.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import com.ali.fixHelper;

class MainActivity$4 implements Runnable {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7619, 1});
	}

	MainActivity$4(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		Intent intent = VpnService.prepare(this$0);
		if (intent != null) {
			MainActivity.access$202(this$0, true);
			this$0.startActivityForResult(intent, this$0.REQUEST_CONNECT);
		} else {
			this$0.onActivityResult(this$0.REQUEST_CONNECT, Activity.RESULT_OK, null);
		}
	}
}
