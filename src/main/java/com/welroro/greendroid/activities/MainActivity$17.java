/*
 * First step of the line change in onChangeLineEvent: it maps the service state to either an empty
 * stream or a delayed region check. The busy states 1 and 3 drop the request. Any other state
 * first saves the target region in the active profile. Only a connected VPN is interrupted and
 * then checked with the server one second later in $17$3; the response reaches $16.
 */
package com.welroro.greendroid.activities;

import android.os.Handler;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.network.model.RegionInfoResp;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class MainActivity$17 implements Func1 {
	final MainActivity this$0;
	final ChangeLineEvent val$event;

	static {
		fixHelper.fixfunc(new int[]{11276, 11277});
	}

	MainActivity$17(MainActivity activity, ChangeLineEvent event) {
		this.this$0 = activity;
		val$event = event;
	}

	@Override
	public Object call(Object object) {
		return call((Integer) object);
	}

	public Observable<RegionInfoResp> call(Integer state) {
		Handler handler = MainActivity.access$300(this$0);
		if (state == 1 || state == 3) { // connecting or stopping: no switch now
			handler.post(new MainActivity$17$4(this));
			return Observable.empty();
		}
		Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
		p.region = val$event.aimRegion;
		GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
		if (state != 2) { // not connected: the next start takes the region
			handler.post(new MainActivity$17$2(this));
			return Observable.empty();
		}
		handler.post(new MainActivity$17$1(this));
		// The service is flagged as interrupted before the check, and the new region loads only in
		// $16 after the server accepts it.
		MainActivity.access$1300(this$0);
		return Observable.timer(1, TimeUnit.SECONDS).flatMap(new MainActivity$17$3(this, p));
	}
}
