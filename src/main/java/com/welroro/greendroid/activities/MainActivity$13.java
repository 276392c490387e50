package com.welroro.greendroid.activities;

import android.content.Context;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.AppConfigResp;

import rx.Subscriber;

/**
 * Subscriber for AppConfigResp. RxJava calls onNext(Object); the typed overload takes the
 * AppConfigResp.
 */
class MainActivity$13 extends Subscriber {
	final MainActivity this$0;
	final Context val$context;

	static {
		fixHelper.fixfunc(new int[]{10702, 10703, 10704, 10705});
	}

	MainActivity$13(MainActivity activity, Context context) {
		this.this$0 = activity;
		val$context = context;
	}

	@Override
	public native void onCompleted();

	/**
	 * Terminal: after onError, onCompleted is not called for this subscription.
	 */
	@Override
	public native void onError(Throwable throwable);

	public native void onNext(AppConfigResp appConfigResp);

	@Override
	public native void onNext(Object object);
}
