package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps an Integer to an Observable<RegionInfoResp> for one event; call(Object) is the raw Func1
 * entry point.
 */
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
	public native Object call(Object object);

	public native Observable<RegionInfoResp> call(Integer value);
}
