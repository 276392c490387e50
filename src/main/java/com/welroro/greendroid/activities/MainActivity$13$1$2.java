/*
 * Neutral button of the update dialog. It opens the server's download_app_url in whichever app
 * handles ACTION_VIEW for it, instead of downloading inside the app.
 */
package com.welroro.greendroid.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;

class MainActivity$13$1$2 implements DialogInterface.OnClickListener {
	final MainActivity$13$1 this$2;

	static {
		fixHelper.fixfunc(new int[]{10009, 1});
	}

	MainActivity$13$1$2(MainActivity$13$1 parent) {
		this.this$2 = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		this$2.this$1.this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this$2.val$appConfigResp.download_app_url)));
	}
}
