/*
 * Finds RateDialogFragment's close, later and rate buttons and assigns them to its fields. Each
 * button sends its clicks to onClick with the tapped view, which lets onClick tell the rate button
 * apart. Each button view is also kept here, so unbind can remove its listener after nulling the
 * fragment's fields; unbind can run only once.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class RateDialogFragment_ViewBinding<T extends RateDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Hold the close, later and rate buttons in that order; each carries a listener that unbind
     * removes.
     */
    private View view2131689760;

    private View view2131689775;

    private View view2131689737;

    static {
        fixHelper.fixfunc(new int[]{12491, 1});
    }

    public RateDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
        target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        view2131689760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.later_button, "field 'laterButton' and method 'onClick'");
        target.laterButton = finder.castView(view, R.id.later_button, "field 'laterButton'", MyTextView.class);
        view2131689775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rate button's id is recharge_btn, the id onClick compares the tapped view against.
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rateBtn' and method 'onClick'");
        target.rateBtn = finder.castView(view, R.id.recharge_btn, "field 'rateBtn'", MyTextView.class);
        view2131689737 = view;
        // target is final so these listeners can reach it; they forward taps to the fragment until
        // unbind removes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.closeBtn = null;
        target.laterButton = null;
        target.rateBtn = null;

        view2131689760.setOnClickListener(null);
        view2131689760 = null;
        view2131689775.setOnClickListener(null);
        view2131689775 = null;
        view2131689737.setOnClickListener(null);
        view2131689737 = null;

        this.target = null;
    }
}
