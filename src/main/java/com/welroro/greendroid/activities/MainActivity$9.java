/*
 * Keeps the pager in step with tab taps. Selecting a tab moves the ViewPager to the same index and
 * broadcasts that index as a TabPosEvent; reselecting and unselecting do nothing. The other
 * direction, where swipes update the tabs, is handled by the TabLayoutOnPageChangeListener added
 * in initView.
 */
package com.welroro.greendroid.activities;

import android.support.design.widget.TabLayout;

import com.ali.fixHelper;
import com.welroro.greendroid.events.TabPosEvent;

import org.greenrobot.eventbus.EventBus;

class MainActivity$9 implements TabLayout.OnTabSelectedListener {
	final MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7986, 7987, 7988});
	}

	MainActivity$9(MainActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		MainActivity.access$900(this$0).setCurrentItem(tab.getPosition());
		EventBus.getDefault().post(new TabPosEvent(tab.getPosition()));
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}
}
