/*
 * Dialog button handler that finishes H5PayDemoActivity; it is attached to the warning shown when
 * no URL was passed.
 */
package com.welroro.greendroid.alipay;

import android.content.DialogInterface;

import com.ali.fixHelper;

class H5PayDemoActivity$1 implements DialogInterface.OnClickListener {
    final H5PayDemoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4339, 1});
    }

    H5PayDemoActivity$1(H5PayDemoActivity h5PayDemoActivity) {
        this.this$0 = h5PayDemoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this$0.finish();
    }
}
