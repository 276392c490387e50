/*
 * Feeds each frame of the success animation into the button's progress, so the ring fills from 1
 * up to SUCCESS_STATE_PROGRESS over the 1000 ms simulateSuccessProgress sets.
 */
package com.welroro.greendroid.fragments;

import android.animation.ValueAnimator;

import com.ali.fixHelper;
import com.dd.CircularProgressButton;

class ConnectFragment$15 implements ValueAnimator.AnimatorUpdateListener {

    static {
        fixHelper.fixfunc(new int[]{2458, 1});
    }

    ConnectFragment$15(ConnectFragment connectfragment, CircularProgressButton circularprogressbutton) {
        super();
        this.this$0 = connectfragment;
        val$button = circularprogressbutton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ofInt values arrive boxed as Integer, hence the cast.
        val$button.setProgress((Integer) animation.getAnimatedValue());
    }

    final ConnectFragment this$0; /* synthetic field */
    final CircularProgressButton val$button;
}
