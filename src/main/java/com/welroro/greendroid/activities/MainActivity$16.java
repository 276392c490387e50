/*
 * Final subscriber of the line-change stream built in onChangeLineEvent; a region response reaches
 * it only when the VPN was connected. On success it reloads the service with the new region
 * through serviceLoad. On refusal it may move the profile to a region the account still offers,
 * then shows the server's reason. Completion and errors each hide the HUD on the main thread.
 */
package com.welroro.greendroid.activities;

import android.os.Handler;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.network.model.RegionInfoResp;
import com.welroro.greendroid.utils.TinyDB;

import java.util.List;

import rx.Subscriber;

class MainActivity$16 extends Subscriber {
	final MainActivity this$0;
	final ChangeLineEvent val$event;

	static {
		fixHelper.fixfunc(new int[]{11246, 11247, 11248, 11249});
	}

	MainActivity$16(MainActivity activity, ChangeLineEvent event) {
		this.this$0 = activity;
		val$event = event;
	}

	@Override
	public void onCompleted() {
		MainActivity.access$300(this$0).post(new MainActivity$16$1(this));
	}

	@Override
	public void onError(Throwable throwable) {
		LogUtils.d(throwable);
		MainActivity.access$300(this$0).post(new MainActivity$16$3(this));
	}

	public void onNext(RegionInfoResp regionInfoResp) {
		Handler handler = MainActivity.access$300(this$0);
		// Status 0 means the region was accepted. The status-text post is queued before
		// serviceLoad runs synchronously on this io thread.
		if (regionInfoResp.status == 0) {
			handler.post(new MainActivity$16$4(this));
			MainActivity.access$400(this$0);
			handler.post(new MainActivity$16$6(this, regionInfoResp));
			return;
		}
		// Refused: a region the account no longer offers gives way to its first one.
		List<String> regions = new Gson().fromJson(TinyDB.get(this$0).getString("list_region_current"), new MainActivity$16$2(this).getType());
		Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
		// Example: with stored regions [a, b] and profile region c, the profile becomes a. A
		// missing or empty list, or a region already in it, leaves the profile unchanged.
		if (regions != null && !regions.isEmpty() && !regions.contains(p.region)) {
			p.region = regions.get(0);
			GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
		}
		handler.post(new MainActivity$16$5(this, regionInfoResp));
	}

	@Override
	public void onNext(Object object) {
		onNext((RegionInfoResp) object);
	}
}
