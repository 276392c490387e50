/*
 * Runs on the UI thread with a register result. On status 0 it reads the active profile on an IO
 * thread, and ResultSubscriber opens MainActivity if that profile is non-null. Any other status
 * ends the attempt: it dismisses the HUD, clears registering and toasts the server's info text.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

import rx.Observable;
import rx.schedulers.Schedulers;

class RegisterResultRunnable implements Runnable {
	final RegisterSubscriber subscriber;
	final RegisterResp registerResp;

	static {
		fixHelper.fixfunc(new int[]{12999, 1});
	}

	RegisterResultRunnable(RegisterSubscriber registerSubscriber,RegisterResp registerResp) {
		this.subscriber = registerSubscriber;
		this.registerResp =registerResp;
	}

	@Override
	public void run() {
		LoginWithoutRegisterActivity activity = subscriber.activity;
		if (registerResp.status == 0) {
			Observable.create(new LoginOnSubscribe(activity)).subscribeOn(Schedulers.io())
					.doOnError(new ErrorAction(activity)).subscribe(new ResultSubscriber(activity));
		} else {
			activity.hud.dismiss();
			activity.registering = false;
			Toast.makeText(activity, registerResp.info, Toast.LENGTH_SHORT).show();
		}
	}
}
