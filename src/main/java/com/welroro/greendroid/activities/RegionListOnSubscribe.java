/*
 * Source for the region list. On subscription it parses the JSON stored under list_region_current
 * into a List<String> using Gson and RegionListTypeToken, emits that list once and completes. If
 * Gson returns null, the null is passed on as is, and RegionListSubscriber treats it as an empty
 * list.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.utils.TinyDB;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class RegionListOnSubscribe implements Observable.OnSubscribe {
	final RegionSelectActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10090, 10091});
	}

	RegionListOnSubscribe(RegionSelectActivity activity) {
		this.activity = activity;
	}

	public void call(Subscriber<? super List<String>> subscriber) {
		subscriber.onNext(new Gson().fromJson(TinyDB.get(activity).getString("list_region_current"), new RegionListTypeToken(this).getType()));
		subscriber.onCompleted();
	} 
	@Override
	public void call(Object object) {
		call((Subscriber<? super List<String>>) object);
	}

}
