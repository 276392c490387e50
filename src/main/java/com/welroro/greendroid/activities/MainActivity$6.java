/*
 * onReconnect posts this before it interrupts the service, so the status text shows reconnecting
 * while useSync blocks the background thread.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

class MainActivity$6 implements Runnable {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7729, 1});
	}

	MainActivity$6(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void run() {
		EventBus.getDefault().post(new UpdateStatusTVEvent(UpdateStatusTVEvent.RECONNECTING));
	}
}
