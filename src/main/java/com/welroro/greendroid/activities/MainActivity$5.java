/*
 * Receives the server's verdict on the account's region after VPN permission is granted. It routes
 * the verdict to one main-thread step: start the service, show the expiry dialog, or show the
 * refusal text. Every branch is posted to the handler because subscribeOn(io) delivers here off
 * the main thread. Errors are logged and reported as a network error.
 */
package com.welroro.greendroid.activities;

import android.os.Handler;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

class MainActivity$5 extends Subscriber {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7742, 7743, 7744, 7745});
	}

	MainActivity$5(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		LogUtils.d(throwable);
		MainActivity.access$300(this$0).post(new MainActivity$5$2(this));
	}

	public void onNext(RegionInfoResp regionInfoResp) {
		Handler handler = MainActivity.access$300(this$0);
		if (regionInfoResp.status == 0) handler.post(new MainActivity$5$1(this));
		else if (regionInfoResp.errorCode == 4) handler.post(new MainActivity$5$3(this, regionInfoResp)); // expired
		else handler.post(new MainActivity$5$4(this, regionInfoResp));
	}

	@Override
	public void onNext(Object object) {
		onNext((RegionInfoResp) object);
	}
}
