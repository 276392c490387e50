/*
 * Finds PCSendedDialog's seven views in the inflated layout and assigns them to its fields. Clicks
 * on the close, cancel and share buttons go to its onClick along with the tapped view. The three
 * clickable views are also kept here, so unbind can clear their listeners after it has nulled the
 * dialog's fields. unbind may run only once; a second call throws.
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

public class PCSendedDialog_ViewBinding<T extends PCSendedDialog> implements Unbinder {
    protected T target;

    /**
     * The three view fields hold the close, cancel and share buttons in that order, each with a
     * listener that unbind detaches.
     */
    private View view2131689760;

    private View view2131689778;

    private View view2131689791;

    static {
        fixHelper.fixfunc(new int[]{5872, 1});
    }

    public PCSendedDialog_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each lookup fails when the view is missing from the layout. Its text names the field,
        // and also the method when a click is bound.
        view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
        target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        view2131689760 = view;
        // The debounced listener passes the tapped view on, so one onClick serves all three
        // buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding use a single typed lookup and are not kept here.
        target.airplaneImg = finder.findRequiredViewAsType(source, R.id.airplane_img, "field 'airplaneImg'", ImageView.class);
        target.shareTaskTip1 = finder.findRequiredViewAsType(source, R.id.share_task_tip_1, "field 'shareTaskTip1'", TextView.class);
        target.shareTaskTip2 = finder.findRequiredViewAsType(source, R.id.share_task_tip_2, "field 'shareTaskTip2'", TextView.class);
        view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'", MyTextView.class);
        view2131689778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onClick'");
        target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'", MyTextView.class);
        view2131689791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.downloadSuccTip = finder.findRequiredViewAsType(source, R.id.download_succ_tip, "field 'downloadSuccTip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end, so this catches a repeated unbind before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.closeBtn = null;
        target.airplaneImg = null;
        target.shareTaskTip1 = null;
        target.shareTaskTip2 = null;
        target.cancelButton = null;
        target.shareButton = null;
        target.downloadSuccTip = null;

        view2131689760.setOnClickListener(null);
        view2131689760 = null;
        view2131689778.setOnClickListener(null);
        view2131689778 = null;
        view2131689791.setOnClickListener(null);
        view2131689791 = null;

        this.target = null;
    }
}
