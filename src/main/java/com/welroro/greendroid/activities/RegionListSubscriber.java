/*
 * Turns the parsed region codes into RegionDisp rows and stores them on the activity. It then runs
 * initView on the UI thread through RegionListRunnable. Errors are only logged, so the HUD stays
 * up until onStop dismisses it.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.RegionDisp;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class RegionListSubscriber extends Subscriber {

	final RegionSelectActivity activity;

	static {
		fixHelper.fixfunc(new int[]{10055, 10056, 10057, 10058});
	}

	RegionListSubscriber(RegionSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {
	} 
	@Override
	public void onError(Throwable throwable) {
		LogUtils.d(throwable);
	}
	public void onNext(List<String> list) {
		ArrayList<RegionDisp> regions = new ArrayList<>();
		// A null list yields an empty row list, so initView still builds an adapter.
		if (list != null) {
			for (String code : list) {
				RegionDisp region = new RegionDisp();
				region.setRegion_code(code);
				region.setIconRes(R.mipmap.ic_launcher);
				region.setClickable(true);
				// Marks the row whose code equals selected_region. If selected_region is null, no
				// row is marked, since equals(null) is false.
				region.setSelected(code.equals(RegionSelectActivity.getSelectedRegion(activity)));
				regions.add(region);
			}
		}
		// Assigned before the post, so initView reads the new list.
		RegionSelectActivity.setRegionList(activity, regions);
		activity.runOnUiThread(new RegionListRunnable(this));
	} 
	@Override
	public void onNext(Object list) {
		onNext((List<String>) list);
	}

}
