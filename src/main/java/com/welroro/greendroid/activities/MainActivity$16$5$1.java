/*
 * OK button of the refused-region dialog. It calls recovery through access$1400, which stops the
 * VPN, shows a recovering dialog and resets the executables on a new thread.
 */
package com.welroro.greendroid.activities;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MainActivity$16$5$1 implements DialogInterface.OnClickListener {
	final MainActivity$16$5 this$2;

	static {
		fixHelper.fixfunc(new int[]{258, 1});
	}

	MainActivity$16$5$1(MainActivity$16$5 parent) {
		this.this$2 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		MainActivity.access$1400(this$2.this$1.this$0);
	}
}
