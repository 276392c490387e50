package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

/**
 * Subscriber for RegionInfoResp. RxJava calls onNext(Object); the typed overload takes the
 * response.
 */
class MainActivity$5 extends Subscriber {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7742, 7743, 7744, 7745});
	}

	MainActivity$5(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onCompleted();

	/**
	 * Terminal: after onError, onCompleted is not called for this subscription.
	 */
	@Override
	public native void onError(Throwable throwable);

	public native void onNext(RegionInfoResp regionInfoResp);

	@Override
	public native void onNext(Object object);
}
