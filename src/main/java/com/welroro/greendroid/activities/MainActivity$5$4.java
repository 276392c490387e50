/*
 * Any other refusal of the region check. It shows the server's info text in a long toast and ends
 * the start attempt through cancelStart without ever calling serviceLoad.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

class MainActivity$5$4 implements Runnable {
	final MainActivity$5 this$1;
	final RegionInfoResp val$resp;

	static {
		fixHelper.fixfunc(new int[]{10700, 1});
	}

	MainActivity$5$4(MainActivity$5 parent, RegionInfoResp resp) {
		this.this$1 = parent;
		val$resp = resp;
	}

	@Override
	public void run() {
		Toast.makeText(this$1.this$0, val$resp.info, Toast.LENGTH_LONG).show();
		MainActivity.access$500(this$1.this$0);
	}
}
