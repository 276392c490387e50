/*
 * Handles taps on question rows by posting the resize and toggle to FaqFragment's handler;
 * returning true stops the list from expanding or collapsing the group itself.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.ali.fixHelper;

class QuestionGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FaqFragment outer;

    static {
        fixHelper.fixfunc(new int[]{13815, 1});
    }

    QuestionGroupClickListener(FaqFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        outer.handler.post(new QuestionGroupRunnable(this, groupPosition));
        return true;
    }
}
