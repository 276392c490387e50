/*
 * Looks up the fragment's views by id, stores them in its @BindView fields and routes clicks on
 * the recharge button to onClick; unbind reverses all of it. Every lookup is required, so a layout
 * that lacks one of these ids fails during binding rather than on first use.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welroro.greendroid.R;

import customfonts.MyEditText;
import customfonts.MyTextView;

public class BindEmailFragment_ViewBinding<T extends BindEmailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    private View rechargeBtnView;

    public BindEmailFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.bindMailImg = finder.findRequiredViewAsType(source, R.id.bind_mail_img, "field 'bindMailImg'", ImageView.class);
        target.userEmailEt = finder.findRequiredViewAsType(source, R.id.user_email_et, "field 'userEmailEt'", MyEditText.class);
        // Fetched as a plain View first because the same view both fills the field and takes the
        // listener.
        View view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onClick'");
        target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", MyTextView.class);

        rechargeBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        target.checkInTips = finder.findRequiredViewAsType(source, R.id.check_in_tips, "field 'checkInTips'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bindMailImg = null;
        target.userEmailEt = null;
        target.rechargeBtn = null;
        target.checkInTips = null;

        rechargeBtnView.setOnClickListener(null);
        rechargeBtnView = null;

        this.target = null;
    }
}
