/*
 * Posted through FaqFragment's handler after new questions arrive; it refreshes the list unless
 * onDestroyView removed it first.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

class FaqRespRunnable implements Runnable {
    final FaqRespSubscriber outer;

    static {
        fixHelper.fixfunc(new int[]{3984, 1});
    }

    FaqRespRunnable(FaqRespSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.refreshView();
    }
}
