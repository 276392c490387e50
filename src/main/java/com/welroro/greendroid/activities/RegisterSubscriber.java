package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

import rx.Subscriber;

/**
 * Raw Subscriber. onNext(Object) is the override the raw type requires. onNext(RegisterResp) is
 * the typed form beside it.
 */
class RegisterSubscriber extends Subscriber {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8985, 8986, 8987, 8988});
	}

	RegisterSubscriber(LoginWithoutRegisterActivity activity) {
		this.activity = activity; 
	}

	@Override
	public native void onCompleted(); 
	@Override
	public native void onError(Throwable throwable); 
	public native void onNext(RegisterResp registerResp); 

	@Override
	public native void onNext(Object par1);
}
