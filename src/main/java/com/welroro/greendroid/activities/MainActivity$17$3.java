/*
 * Second step of a connected line change. When the one-second timer fires, it asks the server
 * whether the account may use the profile's new region. The timer's value is ignored; the captured
 * profile supplies the credentials and region, and Utils.getUDID supplies the device id.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.RegionInfoResp;
import com.welroro.greendroid.utils.Utils;

import rx.Observable;
import rx.functions.Func1;

class MainActivity$17$3 implements Func1 {
	final MainActivity$17 this$1;
	final Profile val$p;

	static {
		fixHelper.fixfunc(new int[]{6372, 6373});
	}

	MainActivity$17$3(MainActivity$17 parent, Profile profile) {
		this.this$1 = parent;
		val$p = profile;
	}

	@Override
	public Object call(Object object) {
		return call((Long) object);
	}

	public Observable<RegionInfoResp> call(Long value) {
		MainActivity activity = this$1.this$0;
		return RestClient.getRestApi(activity).fetchRegionInfo(val$p.userName, val$p.password, val$p.region, "android",
				Utils.getUDID(activity), "0");
	}
}
