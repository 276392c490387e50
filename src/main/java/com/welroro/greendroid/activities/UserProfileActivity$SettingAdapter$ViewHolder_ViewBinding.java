/*
 * Looks up the setting_name TextView in the row view for a ViewHolder and clears it again on
 * unbind.
 */
package com.welroro.greendroid.activities;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

public class UserProfileActivity$SettingAdapter$ViewHolder_ViewBinding<T extends UserProfileActivity.SettingAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    static {
        fixHelper.fixfunc(new int[]{3130, 1});
    }

    public UserProfileActivity$SettingAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        super();
        this.target = target;
        // Required lookup: ButterKnife throws if the id is absent or not a TextView, naming the
        // field in its message.
        target.settingName = finder.findRequiredViewAsType(source, R.id.setting_name, "field \'settingName\'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.settingName = null;

        this.target = null;
    }
}
