/*
 * Looks up the question title and answer views in the source and assigns them to a
 * FaqAdapter18.ViewHolder. unbind nulls those fields and drops the target, so a second unbind
 * throws.
 */
package com.welroro.greendroid.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class FaqAdapter18$ViewHolder_ViewBinding<T extends FaqAdapter18.ViewHolder> implements Unbinder {
    protected T target;

    static {
        fixHelper.fixfunc(new int[]{10300, 1});
    }

    public FaqAdapter18$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup needs the id to exist and the view to be a MyTextView. The quoted field name
        // is the label used when the lookup fails.
        target.questionTitle = finder.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'",
                MyTextView.class);
        target.questionAnswer = finder.findRequiredViewAsType(source, R.id.question_answer, "field 'questionAnswer'",
                MyTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, which is why this state means the bindings
        // are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.questionTitle = null;
        target.questionAnswer = null;

        this.target = null;
    }
}
