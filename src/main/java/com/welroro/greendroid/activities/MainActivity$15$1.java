/*
 * Download button of the new-app notice. It marks the notice as shown, writes the whole list back
 * as JSON under the key getUpdateInfo reads, and then queues the package with the download
 * manager.
 */
package com.welroro.greendroid.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.utils.TinyDB;

class MainActivity$15$1 implements DialogInterface.OnClickListener {
	final MainActivity$15 this$1;

	static {
		fixHelper.fixfunc(new int[]{11273, 1});
	}

	MainActivity$15$1(MainActivity$15 parent) {
		this.this$1 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		MainActivity$15 notice = this$1;
		// The flag is set before the download-manager check, so the notice is not offered again
		// even if the manager turns out to be disabled.
		notice.val$lastInfo.showed = true;
		// lastInfo is the last element of this same list object, so serialising the list stores
		// the changed flag.
		TinyDB.get(notice.val$context).putString("list_app_download_new", new Gson().toJson(notice.val$list));
		if (!MainActivity.access$1100(notice.this$0)) {
			MainActivity.access$1200(notice.this$0);
			return;
		}
		((DownloadManager) notice.val$context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(
				Uri.parse(notice.val$lastInfo.url)).setMimeType("application/vnd.android.package-archive"));
	}
}
