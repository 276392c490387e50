package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

/**
 * Subscriber for RegionInfoResp tied to one ChangeLineEvent. RxJava calls onNext(Object); the
 * typed overload takes the response.
 */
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
	public native void onCompleted();

	@Override
	public native void onError(Throwable throwable);

	public native void onNext(RegionInfoResp regionInfoResp);

	@Override
	public native void onNext(Object object);
}
