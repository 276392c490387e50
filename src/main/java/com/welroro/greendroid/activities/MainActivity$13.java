/*
 * Receives the app config that getUpdateInfo fetches on an io thread and decides whether to offer
 * an update. It compares the installed versionCode with the server's code, preferring the entry
 * for this install's channel. It stores the outcome under version_new_has and posts the dialog to
 * the main handler only when the server's code is higher. Errors are only logged.
 */
package com.welroro.greendroid.activities;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.tencent.bugly.Bugly;
import com.welroro.greendroid.network.model.AppConfigResp;
import com.welroro.greendroid.utils.TinyDB;

import rx.Subscriber;

class MainActivity$13 extends Subscriber {
	final MainActivity this$0;
	final Context val$context;

	static {
		fixHelper.fixfunc(new int[]{10702, 10703, 10704, 10705});
	}

	MainActivity$13(MainActivity activity, Context context) {
		this.this$0 = activity;
		val$context = context;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		LogUtils.d(throwable);
	}

	public void onNext(AppConfigResp appConfigResp) {
		// Stays 0 if the package lookup fails, so any positive server code then counts as newer.
		int versionCode = 0;
		try {
			versionCode = val$context.getPackageManager().getPackageInfo(val$context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.d(e);
		}
		// The channel's own version, else the one for all.
		Integer channel = appConfigResp.update_info_channels == null ? null : appConfigResp.update_info_channels.get(Bugly.getAppChannel());
		// Example: installed 12, channel entry 15 and global 11 gives 15 > 12, so newer is true;
		// with no channel entry, 11 > 12 is false.
		boolean newer = (channel != null ? channel : appConfigResp.update_version_code) > versionCode;
		TinyDB.get(val$context).putBoolean("version_new_has", newer);
		if (newer) MainActivity.access$300(this$0).post(new MainActivity$13$1(this, appConfigResp));
	}

	@Override
	public void onNext(Object object) {
		onNext((AppConfigResp) object);
	}
}
