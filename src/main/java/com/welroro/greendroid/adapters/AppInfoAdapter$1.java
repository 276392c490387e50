/*
 * Handles a click on one row of the app list. It flips that app's on state and writes the change
 * into the active profile's comma-separated package list. It then saves the profile and redraws
 * the list.
 */
package com.welroro.greendroid.adapters;

import android.text.TextUtils;
import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.model.AppInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

class AppInfoAdapter$1 implements View.OnClickListener {
    final AppInfoAdapter this$0;

    final int val$position;

    static {
        fixHelper.fixfunc(new int[]{5097, 1});
    }

    AppInfoAdapter$1(AppInfoAdapter appInfoAdapter, int position) {
        this.this$0 = appInfoAdapter;
        this.val$position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when getView bound this listener. Every bind installs a fresh
        // listener, so a recycled row never keeps an old position.
        AppInfo info = (AppInfo) this$0.getItem(val$position);
        info.setOn(!info.isOn());
        // The profile's individual list holds the apps that are switched off.
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        Set<String> off = new LinkedHashSet<>();
        // Splitting an empty string yields one empty entry, which would then be joined back in;
        // the check prevents that. The LinkedHashSet keeps the stored order and drops duplicates.
        // For example, "a,b" with c switched off becomes "a,b,c", and switching a on then gives
        // "b,c".
        if (!p.individual.equals("")) off.addAll(Arrays.asList(p.individual.split(",")));
        if (info.isOn()) off.remove(info.packageName);
        else off.add(info.packageName);
        p.individual = TextUtils.join(",", off);
        // The profile is saved before notifyDataSetChanged, so the rows redraw from the AppInfo
        // state just set.
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        this$0.notifyDataSetChanged();
    }
}
