/*
 * Reacts to a tap in the region list. Through the activity's static accessors, it stores the
 * tapped position and calls changeArea, which marks that region, posts it and closes the screen
 * shortly after.
 */
package com.welroro.greendroid.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final RegionSelectActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10018, 1});
	}

	RegionItemClickListener(RegionSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RegionSelectActivity.setSelectedPos(activity, position);
		RegionSelectActivity.callChangeArea(activity);
	}
}
