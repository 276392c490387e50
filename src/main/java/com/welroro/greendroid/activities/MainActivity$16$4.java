/*
 * Posted when the server accepts the new region, just before access$400 reloads the service, so
 * the status text shows reconnecting meanwhile.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

class MainActivity$16$4 implements Runnable {
	final MainActivity$16 this$1;

	static {
		fixHelper.fixfunc(new int[]{1816, 1});
	}

	MainActivity$16$4(MainActivity$16 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		EventBus.getDefault().post(new UpdateStatusTVEvent(UpdateStatusTVEvent.RECONNECTING));
	}
}
