package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;

import rx.Observable;
import rx.Subscriber;

/**
 * Raw OnSubscribe. call(Object) is the override the raw interface requires, and call(Subscriber)
 * is the typed form. Hands on the stored active profile.
 */
class LoginOnSubscribe implements Observable.OnSubscribe {
	final LoginWithoutRegisterActivity activity;

	static {
		fixHelper.fixfunc(new int[]{8921, 8922});
	}

	LoginOnSubscribe(LoginWithoutRegisterActivity activity) {
		this.activity = activity;
	}

	public void call(Subscriber<? super Object> subscriber) {
		subscriber.onNext(GreenDroidApp.getInstance().profileManager.getActivedProfile());
		subscriber.onCompleted();
	}

	@Override
	public void call(Object subscriber) {
		call((Subscriber<? super Object>) subscriber);
	}

}
