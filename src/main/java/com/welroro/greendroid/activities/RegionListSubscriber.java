package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import java.util.List;

import rx.Subscriber;

/**
 * Raw Subscriber. onNext(Object) is the required override, next to the typed List<String> form.
 */
class RegionListSubscriber extends Subscriber {

	final RegionSelectActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10055, 10056, 10057, 10058});
	}

	RegionListSubscriber(RegionSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onCompleted(); 
	@Override
	public native void onError(Throwable throwable);
	public native void onNext(List<String> list); 
	@Override
	public native void onNext(Object par1);

}
