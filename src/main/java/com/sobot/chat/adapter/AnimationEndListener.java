/*
 * Listens to the fade-in animator that getView starts on a newly added row. Only the end event
 * acts, redrawing the whole list through the adapter; the start, cancel and repeat events do
 * nothing.
 */
package com.sobot.chat.adapter;

import android.animation.Animator;

import com.ali.fixHelper;

class AnimationEndListener implements Animator.AnimatorListener {
    final ChatMessageAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{9555, 9556, 9557, 9558});
    }

    AnimationEndListener(ChatMessageAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Ends a new row's fade-in: the list is drawn again.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        outer.notifyDataSetChanged();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
