/*
 * Touch listener for the contact button that only changes its transparency and returns false, so
 * the touch still reaches the view's normal click handling.
 */
package com.welroro.greendroid.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class Faq18Fragment$4 implements View.OnTouchListener {
    static {
        fixHelper.fixfunc(new int[]{6352, 1});
    }

    final Faq18Fragment this$0;

    Faq18Fragment$4(Faq18Fragment fragment) {
        this.this$0 = fragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The contact button dims while pressed.
        int action = motionEvent.getAction();
        // Any other action, such as ACTION_UP or ACTION_CANCEL, restores full opacity.
        view.setAlpha(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? 0.6f : 1f);
        return false;
    }
}
