/*
 * Runs when a sticky LoginEvent reports failure. It shows the event's info text, stops the VPN
 * through access$1000, opens LoginWithoutRegisterActivity and closes this screen.
 */
package com.welroro.greendroid.activities;

import android.content.Intent;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.events.LoginEvent;

class MainActivity$18 implements Runnable {
	final MainActivity this$0;
	final LoginEvent val$event;

	static {
		fixHelper.fixfunc(new int[]{11192, 1});
	}

	MainActivity$18(MainActivity activity, LoginEvent event) {
		this.this$0 = activity;
		val$event = event;
	}

	@Override
	public void run() {
		Toast.makeText(this$0, val$event.info, Toast.LENGTH_LONG).show();
		MainActivity.access$1000(this$0);
		this$0.startActivity(new Intent(this$0, LoginWithoutRegisterActivity.class));
		this$0.finish();
	}
}
