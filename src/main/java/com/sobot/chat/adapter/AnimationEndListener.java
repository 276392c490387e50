package com.sobot.chat.adapter;

import android.animation.Animator;

import com.ali.fixHelper;

/**
 * Animator.AnimatorListener requires all four callbacks, so start, cancel and repeat are
 * implemented alongside end. This is the android.animation API.
 */
class AnimationEndListener implements Animator.AnimatorListener {
    final ChatMessageAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{9555, 9556, 9557, 9558});
    }

    AnimationEndListener(ChatMessageAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public native void onAnimationStart(Animator animation);

    @Override
    public native void onAnimationEnd(Animator animation);

    @Override
    public native void onAnimationCancel(Animator animation);

    @Override
    public native void onAnimationRepeat(Animator animation);

}
