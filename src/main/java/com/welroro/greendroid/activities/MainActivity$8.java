/*
 * Handler returned by showProgress. Any message sent to it removes the progress dialog through
 * clearDialog; the message content is ignored.
 */
package com.welroro.greendroid.activities;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MainActivity$8 extends Handler {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7895, 1});
	}

	MainActivity$8(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void handleMessage(Message message) {
		MainActivity.access$800(this$0);
	}
}
