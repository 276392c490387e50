/*
 * Later button of the new-app notice. It only dismisses and leaves showed false, so getUpdateInfo
 * offers the notice again the next time the activity is created.
 */
package com.welroro.greendroid.activities;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MainActivity$15$3 implements DialogInterface.OnClickListener {
	final MainActivity$15 this$1;

	static {
		fixHelper.fixfunc(new int[]{11135, 1});
	}

	MainActivity$15$3(MainActivity$15 parent) {
		this.this$1 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
