package com.welroro.greendroid.adapters;

import android.view.View;

import com.ali.fixHelper;

class AppInfoAdapter$1 implements View.OnClickListener {
    final AppInfoAdapter this$0;

    /**
     * Fixed when the listener is made, so a click still uses this index if the list is reordered
     * afterward.
     */
    final int val$position;

    static {
        fixHelper.fixfunc(new int[]{5097, 1});
    }

    AppInfoAdapter$1(AppInfoAdapter appInfoAdapter, int position) {
        this.this$0 = appInfoAdapter;
        this.val$position = position;
    }

    @Override
    public native void onClick(View view);
}
