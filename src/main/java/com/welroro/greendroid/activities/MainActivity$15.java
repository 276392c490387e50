/*
 * Shows the newest stored new-app notice as a dialog on the main thread, with download,
 * never-remind and later buttons. The title and text come in Chinese or English depending on the
 * language code. The captured list and context let the button handlers write the changed flag back
 * to TinyDB.
 */
package com.welroro.greendroid.activities;

import android.app.AlertDialog;
import android.content.Context;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.DownloadNewAppInfo;

import java.util.ArrayList;

class MainActivity$15 implements Runnable {
	final MainActivity this$0;
	final String val$lan;
	final DownloadNewAppInfo val$lastInfo;
	final Context val$context;
	final ArrayList val$list;

	static {
		fixHelper.fixfunc(new int[]{10676, 1});
	}

	MainActivity$15(MainActivity activity, String lan, DownloadNewAppInfo lastInfo, Context context, ArrayList list) {
		this.this$0 = activity;
		val$lan = lan;
		val$lastInfo = lastInfo;
		val$context = context;
		val$list = list;
	}

	@Override
	public void run() {
		// Skipped when the activity is gone; the notice keeps showed false and comes back next
		// time.
		if (this$0.isDestroyed()) return;
		// Any language code beginning with zh picks the _cn texts; every other code picks the _en
		// ones.
		boolean zh = val$lan.startsWith("zh");
		new AlertDialog.Builder(val$context).setTitle(zh ? val$lastInfo.title_cn : val$lastInfo.title_en)
				.setMessage(zh ? val$lastInfo.content_cn : val$lastInfo.content_en)
				.setPositiveButton(R.string.download, new MainActivity$15$1(this))
				.setNeutralButton(R.string.never_remind, new MainActivity$15$2(this))
				.setNegativeButton(R.string.later, new MainActivity$15$3(this)).show();
	}
}
