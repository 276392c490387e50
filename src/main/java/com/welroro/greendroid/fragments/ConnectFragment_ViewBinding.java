/*
 * Binds the views of a ConnectFragment's layout to its fields and routes clicks on four of them to
 * the fragment's onClick, then undoes both on unbind. The constructor looks up each view by
 * resource id through the Finder, which throws if a required view is absent or has the wrong type.
 * For each clickable view it keeps the View in a private field so unbind can later detach the
 * listener. unbind clears every fragment field and listener and nulls target, so a second call
 * throws IllegalStateException.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.dd.CircularProgressButton;
import com.welroro.greendroid.R;
import com.rey.material.widget.Switch;

import customfonts.MyTextView;

public class ConnectFragment_ViewBinding<T extends ConnectFragment> implements Unbinder {
    static {
        // Runs once when the class is initialized.
        fixHelper.fixfunc(new int[]{259, 1});
    }

    /**
     * The fragment whose fields are filled; null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * Handles to the four clickable views, kept only so unbind can remove the listeners set on
     * them; the other bound views need no such handle.
     */
    private View view2131689754;
    private View view2131689746;
    private View view2131689750;
    private View view2131689753;

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind lands here because this.target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are nulled, the fragment no longer refers to the old view tree;
        // fragment code that reads them after unbind sees null.
        target.statusTv = null;
        target.currentRegionTv = null;
        target.userExpireDateTv = null;
        target.soloAppConfigStatus = null;
        target.regionFlag = null;
        target.appSoloLayout = null;
        target.userInfoLayout = null;
        target.configAdvModelSwitch = null;
        target.contentLayout = null;
        target.switchAllAccelerate = null;
        target.appCheckInLayout = null;
        target.accelerateModeTv = null;
        target.regionSelectButton = null;
        target.userExpireDateIndicator = null;
        target.checkInStatusTv = null;
        target.checkInLeftTimeTv = null;
        target.userExpireDateTitle = null;
        target.appAcclerateTitle = null;
        target.shareFlag = null;
        target.allSpecModeLayout = null;
        target.fabButton = null;

        // Each listener is detached before its handle is cleared, since the handle is this class's
        // only reference to that clicked view.
        view2131689754.setOnClickListener(null);
        view2131689754 = null;
        view2131689746.setOnClickListener(null);
        view2131689746 = null;
        view2131689750.setOnClickListener(null);
        view2131689750 = null;
        view2131689753.setOnClickListener(null);
        view2131689753 = null;

        this.target = null;
    }

    public ConnectFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.statusTv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", MyTextView.class);
        target.currentRegionTv = finder.findRequiredViewAsType(source, R.id.current_region_tv, "field 'currentRegionTv'", MyTextView.class);
        target.userExpireDateTv = finder.findRequiredViewAsType(source, R.id.user_expire_date_tv, "field 'userExpireDateTv'", MyTextView.class);
        target.soloAppConfigStatus = finder.findRequiredViewAsType(source, R.id.solo_app_config_status, "field 'soloAppConfigStatus'", MyTextView.class);
        target.regionFlag = finder.findRequiredViewAsType(source, R.id.region_flag, "field 'regionFlag'", ImageView.class);
        // For clickable views the lookup is split: findRequiredView fetches the untyped View, with
        // a description naming both field and method for error messages, and castView then checks
        // that it is a LinearLayout before assignment.
        View view = finder.findRequiredView(source, R.id.app_solo_layout, "field 'appSoloLayout' and method 'onClick'");
        target.appSoloLayout = finder.castView(view, R.id.app_solo_layout, "field 'appSoloLayout'", LinearLayout.class);
        view2131689754 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while another debounced
        // click is being handled, then passes the view to doClick. All four clickable views share
        // the fragment's single onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{13096, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'onClick'");
        target.userInfoLayout = finder.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
        view2131689746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{13430, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.configAdvModelSwitch = finder.findRequiredViewAsType(source, R.id.switch_solo_app_config, "field 'configAdvModelSwitch'", Switch.class);
        target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.switchAllAccelerate = finder.findRequiredViewAsType(source, R.id.switch_all_accelerate, "field 'switchAllAccelerate'", Switch.class);
        view = finder.findRequiredView(source, R.id.app_check_in_layout, "field 'appCheckInLayout' and method 'onClick'");
        target.appCheckInLayout = finder.castView(view, R.id.app_check_in_layout, "field 'appCheckInLayout'", LinearLayout.class);
        view2131689750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{13456, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.accelerateModeTv = finder.findRequiredViewAsType(source, R.id.accelerate_mode_tv, "field 'accelerateModeTv'", MyTextView.class);
        target.regionSelectButton = finder.findRequiredViewAsType(source, R.id.region_select_button, "field 'regionSelectButton'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.userExpireDateIndicator = finder.findRequiredView(source, R.id.user_expire_date_indicator, "field 'userExpireDateIndicator'");
        target.checkInStatusTv = finder.findRequiredViewAsType(source, R.id.check_in_status_tv, "field 'checkInStatusTv'", MyTextView.class);
        target.checkInLeftTimeTv = finder.findRequiredViewAsType(source, R.id.check_in_left_time_tv, "field 'checkInLeftTimeTv'", MyTextView.class);
        target.userExpireDateTitle = finder.findRequiredViewAsType(source, R.id.user_expire_date_title, "field 'userExpireDateTitle'", MyTextView.class);
        target.appAcclerateTitle = finder.findRequiredViewAsType(source, R.id.app_acclerate_title, "field 'appAcclerateTitle'", MyTextView.class);
        view = finder.findRequiredView(source, R.id.share_flag, "field 'shareFlag' and method 'onClick'");
        target.shareFlag = finder.castView(view, R.id.share_flag, "field 'shareFlag'", ImageView.class);
        view2131689753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{13475, 1});
            }

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.allSpecModeLayout = finder.findRequiredViewAsType(source, R.id.all_spec_mode_layout, "field 'allSpecModeLayout'", LinearLayout.class);
        // The field name differs from the resource id; the binding goes by R.id.fabProgressCircle
        // and requires a CircularProgressButton there.
        target.fabButton = finder.findRequiredViewAsType(source, R.id.fabProgressCircle, "field 'fabButton'", CircularProgressButton.class);
    }
}
