/*
 * Toggles one question group after giving the list its new height.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

class QuestionGroupRunnable implements Runnable {
    final QuestionGroupClickListener outer;
    final int groupPosition;

    static {
        fixHelper.fixfunc(new int[]{9783, 1});
    }

    QuestionGroupRunnable(QuestionGroupClickListener outer, int groupPosition) {
        this.outer = outer;
        this.groupPosition = groupPosition;
    }

    @Override
    public void run() {
        FaqFragment fragment = outer.outer;
        // Must run before the toggle: the height comes from the current expanded state with this
        // group inverted, so toggling first would size the list for the old state.
        fragment.setListViewHeight(fragment.listviewQuestions, groupPosition);
        if (fragment.listviewQuestions.isGroupExpanded(groupPosition)) fragment.listviewQuestions.collapseGroup(groupPosition);
        else fragment.listviewQuestions.expandGroup(groupPosition);
    }
}
