/*
 * Carries the generic type ArrayList<DownloadNewAppInfo> so that Gson can parse the stored new-app
 * list in getUpdateInfo.
 */
package com.welroro.greendroid.activities;

import com.welroro.greendroid.model.DownloadNewAppInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainActivity$14 extends TypeToken<ArrayList<DownloadNewAppInfo>> {
	final MainActivity this$0;

	MainActivity$14(MainActivity activity) {
		this.this$0 = activity;
	}
}
