/*
 * Bind entry point for LoginWithoutRegisterActivity. The raw bind casts the target and returns a
 * new LoginWithoutRegisterActivity_ViewBinding; that object's constructor does every lookup and
 * its unbind clears them.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class LoginWithoutRegisterActivity_ViewBinder
		implements ViewBinder {
	static {
		fixHelper.fixfunc(new int[]{1711, 1712});
	}

	public Unbinder bind(Finder finder, LoginWithoutRegisterActivity target,Object source) {
		return new LoginWithoutRegisterActivity_ViewBinding<>(target, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, Object target,Object source) {
		return bind(finder, (LoginWithoutRegisterActivity) target, source);
	}
}
