/*
 * ButterKnife entry point for the settings row holder: bind creates the binding that fills
 * settingName. The Object overload casts and delegates, so any other target type throws
 * ClassCastException.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class UserProfileActivity$SettingAdapter$ViewHolder_ViewBinder implements ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{8144, 8145});
    }

    public UserProfileActivity$SettingAdapter$ViewHolder_ViewBinder() {
        super();
    }

    public Unbinder bind(Finder finder, UserProfileActivity.SettingAdapter.ViewHolder target, Object source) {
        // The returned Unbinder is what clears the field later.
        return new UserProfileActivity$SettingAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }

    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (UserProfileActivity.SettingAdapter.ViewHolder) target, source);
    }
}
