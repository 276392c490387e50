/*
 * Builds the update dialog on the main thread. The server's update_info is the message, and the
 * three buttons are update now ($13$1$1), open in browser ($13$1$2) and later ($13$1$3).
 */
package com.welroro.greendroid.activities;

import android.app.AlertDialog;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.network.model.AppConfigResp;

class MainActivity$13$1 implements Runnable {
	final MainActivity$13 this$1;
	final AppConfigResp val$appConfigResp;

	static {
		fixHelper.fixfunc(new int[]{9971, 1});
	}

	MainActivity$13$1(MainActivity$13 parent, AppConfigResp appConfigResp) {
		this.this$1 = parent;
		val$appConfigResp = appConfigResp;
	}

	@Override
	public void run() {
		MainActivity activity = this$1.this$0;
		// The config response can arrive after the screen has closed. This reads the flag that
		// onDestroy sets, because showing a dialog on a destroyed activity fails with a
		// window-token error.
		if (activity.isDestroyed()) return;
		new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(val$appConfigResp.update_info)
				.setPositiveButton(R.string.update_now, new MainActivity$13$1$1(this))
				.setNeutralButton(R.string.update_browser, new MainActivity$13$1$2(this))
				.setNegativeButton(R.string.later, new MainActivity$13$1$3(this)).show();
	}
}
