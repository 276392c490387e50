/*
 * Positive button of the update dialog. When the system download manager is enabled, it queues the
 * new package with that manager; otherwise it opens the manager's settings page so the user can
 * enable it.
 */
package com.welroro.greendroid.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class MainActivity$13$1$1 implements DialogInterface.OnClickListener {
	final MainActivity$13$1 this$2;

	static {
		fixHelper.fixfunc(new int[]{10015, 1});
	}

	MainActivity$13$1$1(MainActivity$13$1 parent) {
		this.this$2 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		MainActivity activity = this$2.this$1.this$0;
		// canDownloadState also returns false when its lookup throws, so the settings page appears
		// in that case too.
		if (!MainActivity.access$1100(activity)) {
			MainActivity.access$1200(activity);
			return;
		}
		((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(
				Uri.parse(this$2.val$appConfigResp.update_url)).setMimeType("application/vnd.android.package-archive"));
		// The toast only reports that the request was queued.
		Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
	}
}
