package com.welroro.greendroid.activities;

import android.support.design.widget.TabLayout;

import com.ali.fixHelper;

/**
 * Tab listener; tapping the current tab gives onTabReselected only, with no selected or unselected
 * call.
 */
class MainActivity$9 implements TabLayout.OnTabSelectedListener {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7986, 7987, 7988});
	}

	MainActivity$9(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onTabReselected(TabLayout.Tab tab);

	@Override
	public native void onTabSelected(TabLayout.Tab tab);

	@Override
	public native void onTabUnselected(TabLayout.Tab tab);
}
