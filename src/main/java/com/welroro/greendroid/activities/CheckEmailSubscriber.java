package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CheckEmailResp;

import rx.Subscriber;

/**
 * Raw Subscriber. onNext(Object) is the override the raw type requires. onNext(CheckEmailResp) is
 * the typed form beside it.
 */
class CheckEmailSubscriber extends Subscriber {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{9006, 9007, 9008, 9009});
	}

	CheckEmailSubscriber(LoginWithoutRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onCompleted(); 
	@Override
	public native void onError(Throwable throwable); 
	public native void onNext(CheckEmailResp checkEmailResp); 
	@Override
	public native void onNext(Object o);
}
