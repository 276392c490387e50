/*
 * Sent one second after a reconnect finishes, so subscribers of ReconnectFinishEvent can end their
 * reconnecting display.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.ReconnectFinishEvent;

import org.greenrobot.eventbus.EventBus;

class MainActivity$7$1 implements Runnable {
	final MainActivity$7 this$1;

	static {
		fixHelper.fixfunc(new int[]{2612, 1});
	}

	MainActivity$7$1(MainActivity$7 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		EventBus.getDefault().post(new ReconnectFinishEvent());
	}
}
