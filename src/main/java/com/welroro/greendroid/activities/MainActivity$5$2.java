/*
 * The region check failed with an error. This reports a network error, and cancelStart removes any
 * progress dialog and republishes the service state so the button is current.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class MainActivity$5$2 implements Runnable {
	final MainActivity$5 this$1;

	static {
		fixHelper.fixfunc(new int[]{10626, 1});
	}

	MainActivity$5$2(MainActivity$5 parent) {
		this.this$1 = parent;
	}

	@Override
	public void run() {
		Toast.makeText(this$1.this$0, R.string.network_error, Toast.LENGTH_SHORT).show();
		MainActivity.access$500(this$1.this$0);
	}
}
