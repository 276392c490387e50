/*
 * Binds each of CheckInFragment's @BindView fields to the view with the matching id. Clicks on the
 * close, recharge, ok and receive buttons all go to the fragment's single onClick(View). Those
 * four views are also kept in private fields, so unbind can remove their listeners after nulling
 * the target's fields. Every lookup is required, so a layout missing any of these ids fails while
 * this constructor runs.
 */
package com.welroro.greendroid.fragments;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class CheckInFragment_ViewBinding<T extends CheckInFragment> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view; only unbind reads them.
     */
    private View closeBtnView;
    private View rechargeBtnView;
    private View okButtonView;
    private View receiveBtnView;

    public CheckInFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
        target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);

        closeBtnView = view;

        // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeated
        // clicks. The clicked view is passed on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.securityImg = finder.findRequiredViewAsType(source, R.id.security_img, "field 'securityImg'", ImageView.class);
        target.checkInTips = finder.findRequiredViewAsType(source, R.id.check_in_tips, "field 'checkInTips'", TextView.class);
        target.checkInTips1 = finder.findRequiredViewAsType(source, R.id.check_in_tips_1, "field 'checkInTips1'", TextView.class);
        target.checkInTips2 = finder.findRequiredViewAsType(source, R.id.check_in_tips_2, "field 'checkInTips2'", TextView.class);
        // divider is a plain View, so no cast is needed.
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The local view variable is reused; the close button is already held in closeBtnView.
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onClick'");
        target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", MyTextView.class);

        rechargeBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onClick'");
        target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'", MyTextView.class);

        okButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn' and method 'onClick'");
        target.receiveBtn = finder.castView(view, R.id.receive_btn, "field 'receiveBtn'", MyTextView.class);

        receiveBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.receiveLayout = finder.findRequiredViewAsType(source, R.id.receive_layout, "field 'receiveLayout'", PercentRelativeLayout.class);
        target.normalLayout = finder.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.closeBtn = null;
        target.securityImg = null;
        target.checkInTips = null;
        target.checkInTips1 = null;
        target.checkInTips2 = null;
        target.divider = null;
        target.rechargeBtn = null;
        target.okButton = null;
        target.receiveBtn = null;
        target.receiveLayout = null;
        target.normalLayout = null;

        // Listeners are removed so these views no longer call back into a fragment whose bindings
        // are gone.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        rechargeBtnView.setOnClickListener(null);
        rechargeBtnView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        receiveBtnView.setOnClickListener(null);
        receiveBtnView = null;

        this.target = null;
    }
}
