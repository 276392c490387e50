package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Raw OnSubscribe. call(Object) is the override the raw interface requires, and call(Subscriber)
 * is the typed form.
 */
class LoginOnSubscribe implements Observable.OnSubscribe {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8921, 8922});
	}

	LoginOnSubscribe(LoginWithoutRegisterActivity activity) {
		this.activity = activity;
	}

	public native void call(Subscriber<? super Object> par1); 
	@Override
	public native void call(Object par1);

}
