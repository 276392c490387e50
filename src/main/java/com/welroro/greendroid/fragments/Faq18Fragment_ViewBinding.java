/*
 * Binds Faq18Fragment's title, list and contact button, and forwards debounced clicks on the
 * button to the fragment's no-argument onClick. unbind nulls the three fields, detaches the
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class Faq18Fragment_ViewBinding<T extends Faq18Fragment> implements Unbinder {
    static {
        fixHelper.fixfunc(new int[]{8289, 1});
    }

    protected T target;
    /**
     * Contact button handle, kept only so unbind can detach its listener.
     */
    private View view2131689783;

    public Faq18Fragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", MyTextView.class);
        target.expandableListview = finder.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ListView.class);
        View view = finder.findRequiredView(source, R.id.contact_button, "field 'contactButton' and method 'onClick'");
        target.contactButton = finder.castView(view, R.id.contact_button, "field 'contactButton'", MyTextView.class);
        view2131689783 = view;
        // The fragment also gives this view an OnTouchListener. Touch and click listeners occupy
        // separate slots on a View, so both stay active.
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{5840, 1});
            }

            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.expandableListview = null;
        target.contactButton = null;

        view2131689783.setOnClickListener(null);
        view2131689783 = null;

        this.target = null;
    }
}
