/*
 * Runnable queued from the fixed-region switch's change listener; when run, it saves the switch's
 * new checked value through the fragment's saveInfo accessor.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

class ExploreModeFragment$1$1 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{3737, 1});
    }

    final boolean val$checked;
    final ExploreModeFragment$1 this$1;

    ExploreModeFragment$1$1(ExploreModeFragment$1 parent, boolean checked) {
        this.this$1 = parent;
        this.val$checked = checked;
    }

    public void run() {
        ExploreModeFragment.access$000(this$1.this$0, val$checked);
    }
}
