/*
 * Links FaqFragment's contact button to the inflated view and routes its clicks to onClick; unbind
 * reverses both and can run only once.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class FaqFragment_ViewBinding<T extends FaqFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the fragment's field has been cleared.
     */
    private View view2131689783;

    static {
        fixHelper.fixfunc(new int[]{3301, 1});
    }

    public FaqFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Fails if the layout lacks the view; the text names the field and the method in the
        // error.
        view = finder.findRequiredView(source, R.id.contact_button, "field 'contactButton' and method 'onClick'");
        target.contactButton = finder.castView(view, R.id.contact_button, "field 'contactButton'", MyTextView.class);
        view2131689783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contactButton = null;

        view2131689783.setOnClickListener(null);
        view2131689783 = null;

        this.target = null;
    }
}
