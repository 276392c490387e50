/*
 * ButterKnife entry point for UserProfileActivity: bind creates the binding that fills the
 * activity's views and click listeners. The Object overload casts and delegates, so another target
 * type throws ClassCastException.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class UserProfileActivity_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{10262, 10263});
    }

    public UserProfileActivity_ViewBinder() {
        super();
    }

    public Unbinder bind(Finder finder, UserProfileActivity target, Object source) {
        return new UserProfileActivity_ViewBinding<>(target, finder, source);
    }

    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (UserProfileActivity) target, source);
    }
}
