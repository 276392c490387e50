/*
 * Store button of the expired-account dialog. It moves the pager to item 1, which is the store tab
 * in the order initView adds the tabs.
 */
package com.welroro.greendroid.activities;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MainActivity$5$3$1 implements DialogInterface.OnClickListener {
	final MainActivity$5$3 this$2;

	static {
		fixHelper.fixfunc(new int[]{1350, 1});
	}

	MainActivity$5$3$1(MainActivity$5$3 parent) {
		this.this$2 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		MainActivity.access$900(this$2.this$1.this$0).setCurrentItem(1);
	}
}
