/*
 * Forwards a settings row click to UserProfileActivity.onClick, which reads the row position from
 * the view's tag; the cast holds since the activity builds the adapter with itself.
 */
package com.welroro.greendroid.activities;

import android.view.View;

import com.ali.fixHelper;

class UserProfileActivity$SettingAdapter$1 implements View.OnClickListener {
    final UserProfileActivity.SettingAdapter this$0;

    static {
        fixHelper.fixfunc(new int[]{11165, 1});
    }

    UserProfileActivity$SettingAdapter$1(UserProfileActivity.SettingAdapter outer) {
        this.this$0 = outer;
    }

    public void onClick(View v) {
        ((UserProfileActivity) this$0.mContext).onClick(v);
    }
}
