/*
 * Later button of the update dialog. It only dismisses, and nothing is recorded, so $13 offers the
 * same update again the next time getUpdateInfo runs.
 */
package com.welroro.greendroid.activities;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MainActivity$13$1$3 implements DialogInterface.OnClickListener {
	final MainActivity$13$1 this$2;

	static {
		fixHelper.fixfunc(new int[]{10002, 1});
	}

	MainActivity$13$1$3(MainActivity$13$1 parent) {
		this.this$2 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
