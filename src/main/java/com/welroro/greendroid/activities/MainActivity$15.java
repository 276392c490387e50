package com.welroro.greendroid.activities;

import android.content.Context;

import com.ali.fixHelper;
import com.welroro.greendroid.model.DownloadNewAppInfo;

import java.util.ArrayList;

/**
 * Captures lan, lastInfo, context and list once; run() sees those values, not later ones.
 */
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
	public native void run();
}
