/*
 * Shown when a line change arrives while the service is connecting or stopping. The change is
 * dropped and the user is asked to wait.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class MainActivity$17$4 implements Runnable {
	final MainActivity$17 this$1;

	static {
		fixHelper.fixfunc(new int[]{7172, 1});
	}

	MainActivity$17$4(MainActivity$17 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		Toast.makeText(this$1.this$0, R.string.please_wait, Toast.LENGTH_SHORT).show();
	}
}
