package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import rx.functions.Action1;

/**
 * Raw Action1. call(Object) is the required override, and call(Throwable) is the typed form.
 */
class ErrorAction implements Action1 {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10085, 10086});
	}

	ErrorAction(LoginWithoutRegisterActivity activity) {
		this.activity = activity;
	}

	public native void call(Throwable throwable); 

	@Override
	public native void call(Object par1);
}
