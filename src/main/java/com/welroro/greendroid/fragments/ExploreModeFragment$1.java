/*
 * Change listener for the fixed-region switch that defers saving by posting
 * ExploreModeFragment$1$1 to the switch's message queue instead of writing inside the callback.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.rey.material.widget.Switch;

class ExploreModeFragment$1 implements Switch.OnCheckedChangeListener {
    static {
        fixHelper.fixfunc(new int[]{1068, 1});
    }

    final ExploreModeFragment this$0;

    ExploreModeFragment$1(ExploreModeFragment fragment) {
        this.this$0 = fragment;
    }

    public void onCheckedChanged(Switch view, boolean checked) {
        view.post(new ExploreModeFragment$1$1(this, checked));
    }
}
