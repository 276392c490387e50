package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Raw OnSubscribe. call(Object) is the required override, and call(Subscriber) takes the typed
 * List<String> subscriber.
 */
class RegionListOnSubscribe implements Observable.OnSubscribe {
	final RegionSelectActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10090, 10091});
	}

	RegionListOnSubscribe(RegionSelectActivity activity) {
		this.activity = activity;
	}

	public native void call(Subscriber<? super List<String>> subscriber); 
	@Override
	public native void call(Object object);

}
