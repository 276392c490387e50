/*
 * Error path of a line change. It hides the switching HUD and reports a network error, while the
 * region that $17 already saved in the profile stays changed.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class MainActivity$16$3 implements Runnable {
	final MainActivity$16 this$1;

	static {
		fixHelper.fixfunc(new int[]{1831, 1});
	}

	MainActivity$16$3(MainActivity$16 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		MainActivity.access$700(this$1.this$0).dismiss();
		Toast.makeText(this$1.this$0, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
}
