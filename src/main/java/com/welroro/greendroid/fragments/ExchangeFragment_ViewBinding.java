/*
 * Fills ExchangeFragment's view fields from its layout and attaches debounced click listeners to
 * the close, OK and recharge views, each forwarding the clicked view to the fragment's onClick.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind then
 * nulls target, so calling it twice throws IllegalStateException. A view missing from the layout,
 * or of the wrong type, makes the constructor throw.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class ExchangeFragment_ViewBinding<T extends ExchangeFragment> implements Unbinder {
    static {
        fixHelper.fixfunc(new int[]{5459, 1});
    }

    protected T target;
    /**
     * Handles to the three clickable views, used only by unbind.
     */
    private View view2131689760;
    private View view2131689767;
    private View view2131689737;

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.closeBtn = null;
        target.exchangeImg = null;
        target.divider = null;
        target.okButton = null;
        target.rechargeBtn = null;
        target.exchangeTips = null;
        // Removing the listeners stops the old views from calling into the fragment after
        // unbinding.
        view2131689760.setOnClickListener(null);
        view2131689760 = null;
        view2131689767.setOnClickListener(null);
        view2131689767 = null;
        view2131689737.setOnClickListener(null);
        view2131689737 = null;
        this.target = null;
    }

    public ExchangeFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The description names both the field and the method, so a failed lookup reports both.
        View view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
        target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        view2131689760 = view;
        // The fragment's onClick tells the three buttons apart by view id, so all three listeners
        // forward the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{8246, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.exchangeImg = finder.findRequiredViewAsType(source, R.id.exchange_img, "field 'exchangeImg'", ImageView.class);
        // Bound as a plain View, so no type check applies.
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onClick'");
        target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'", MyTextView.class);
        view2131689767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{8007, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onClick'");
        target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", MyTextView.class);
        view2131689737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{7992, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.exchangeTips = finder.findRequiredViewAsType(source, R.id.exchange_tips, "field 'exchangeTips'", TextView.class);
    }
}
