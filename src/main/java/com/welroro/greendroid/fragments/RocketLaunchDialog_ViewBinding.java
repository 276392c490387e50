/*
 * Finds RocketLaunchDialog's e-mail field, submit button and tips view in the inflated layout and
 * assigns them to its fields. A submit tap calls the dialog's onClick, so the binding must exist
 * before the user can submit. unbind nulls the three fields, removes the listener, and may run
 * only once.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyEditText;
import customfonts.MyTextView;

public class RocketLaunchDialog_ViewBinding<T extends RocketLaunchDialog> implements Unbinder {
    protected T target;

    private View view2131689737;

    static {
        fixHelper.fixfunc(new int[]{8190, 1});
    }

    public RocketLaunchDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Required lookups fail when the layout lacks the id, naming the field in the error.
        target.userEmailEt = finder.findRequiredViewAsType(source, R.id.user_email_et, "field 'userEmailEt'", MyEditText.class);
        // Only submitBtn gets a listener; its view is kept so unbind can detach it.
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = finder.castView(view, R.id.recharge_btn, "field 'submitBtn'", MyTextView.class);
        view2131689737 = view;
        // The debounced listener filters rapid repeat taps, on top of the dialog's own registering
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tips = finder.findRequiredViewAsType(source, R.id.check_in_tips, "field 'tips'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userEmailEt = null;
        target.submitBtn = null;
        target.tips = null;

        view2131689737.setOnClickListener(null);
        view2131689737 = null;

        this.target = null;
    }
}
