/*
 * Builds the list of launchable apps, each with its label, icon, package and an on/off flag, plus
 * a key used for ordering. getApplicationsInfo asks the PackageManager for every activity that
 * answers MAIN with the LAUNCHER category, skips this app's own package, and marks an app off when
 * its package is in the active profile's comma-separated individual list. compareTo orders by
 * pinyinOrder, which getApplicationsInfo sets on every entry it creates.
 */
package com.welroro.greendroid.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppInfo implements Comparable{

    public String name;

    public String label;

    public Drawable icon;

    public String packageName;

    /**
     * True means the package is absent from the profile's individual list at load time; setOn
     * changes only this object.
     */
    private boolean isOn;

    public String pinyinOrder;

    static {
        // Runs once, when the class is first loaded and before any method or constructor, passing
        // this class's fixed id list to fixHelper.fixfunc.
        fixHelper.fixfunc(new int[]{3704, 3705, 3706, 3707});
    }

    /**
     * Returns a new list on each call and needs a non-null active profile. Example: individual
     * "com.a,com.b" gives appSet {com.a, com.b}, so those two apps get isOn false and every other
     * app gets true.
     */
    public static ArrayList<AppInfo> getApplicationsInfo(Context context) {
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        Set<String> appSet = new HashSet<String>();
        // Splitting an empty string would yield one empty entry, so an empty list is skipped and
        // every app stays on.
        if (!p.individual.equals("")) {
            appSet.addAll(Arrays.asList(p.individual.split(",")));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps_info = pm.queryIntentActivities(intent, 0);
        // The result keeps this display-name order, not pinyin order; callers that want pinyin
        // order must sort again through compareTo.
        Collections.sort(apps_info, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo ri : apps_info) {
            // Drops this app's own launcher entry so it never appears in the list it controls.
            if (!ri.activityInfo.packageName.equals(context.getPackageName())) {
                AppInfo info = new AppInfo();
                info.packageName = ri.activityInfo.packageName;
                info.name = ri.activityInfo.name;
                info.label = ri.loadLabel(pm).toString();
                info.icon = ri.activityInfo.loadIcon(pm);
                if (appSet.contains(info.packageName)) {
                    info.isOn = false;
                } else {
                    info.isOn = true;
                }
                // When no pinyin code comes back, the raw label is used, so pinyinOrder is never
                // null and compareTo cannot fail on it.
                if (Utils.getPinYinCode(info.label)==null){
                    info.pinyinOrder = info.label;
                }else {
                    info.pinyinOrder =Utils.getPinYinCode(info.label);
                }
                apps.add(info);
            }
        }
        return apps;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean isOn) {
        this.isOn = isOn;
    }

    public String toString() {
        return label;
    }

    @Override
    public int compareTo(Object another) {
        // Casts blindly, so passing anything other than an AppInfo throws ClassCastException; the
        // comparison ignores case.
        return pinyinOrder.compareToIgnoreCase(((AppInfo) another).pinyinOrder);
    }
}
