/*
 * Never-remind button. It flags the notice as shown and saves the list under
 * list_app_download_new, the key getUpdateInfo reads, so later launches skip this notice.
 */
package com.welroro.greendroid.activities;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.utils.TinyDB;

class MainActivity$15$2 implements DialogInterface.OnClickListener {
	final MainActivity$15 this$1;

	static {
		fixHelper.fixfunc(new int[]{11145, 1});
	}

	MainActivity$15$2(MainActivity$15 parent) {
		this.this$1 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		this$1.val$lastInfo.showed = true;
		TinyDB.get(this$1.val$context).putString("list_app_download_new", new Gson().toJson(this$1.val$list));
	}
}
