/*
 * Fills the activity's @BindView fields from the layout and wires the three @OnClick views to
 * UserProfileActivity.onClick; unbind reverses both. Each lookup is required, so a layout lacking
 * any id, or holding a view of another type, fails at bind time with the field named in the
 * message. The clickable views are looked up once with findRequiredView, cast into their field and
 * kept here so unbind can detach their listeners.
 */
package com.welroro.greendroid.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class UserProfileActivity_ViewBinding<T extends UserProfileActivity> implements Unbinder {
    protected T target;
    /**
     * The e-mail layout, kept to detach its listener on unbind.
     */
    private View view2131689681;
    /**
     * The redeem button, kept likewise.
     */
    private View view2131689690;
    /**
     * The settings image, kept likewise.
     */
    private View view2131690030;

    static {
        fixHelper.fixfunc(new int[]{1498, 1});
    }

    public UserProfileActivity_ViewBinding(T target, Finder finder, Object source) {
        super();
        this.target = target;
        target.txt = finder.findRequiredViewAsType(source, R.id.txt, "field \'txt\'", MyTextView.class);
        target.toolbarUserProfile = finder.findRequiredViewAsType(source, R.id.toolbar_user_profile, "field \'toolbarUserProfile\'", Toolbar.class);
        target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field \'userName\'", MyTextView.class);
        target.userLevel = finder.findRequiredViewAsType(source, R.id.my_level, "field \'userLevel\'", MyTextView.class);
        target.userPlanName = finder.findRequiredViewAsType(source, R.id.my_plan_name, "field \'userPlanName\'", MyTextView.class);
        target.userExpireDate = finder.findRequiredViewAsType(source, R.id.user_expire_date, "field \'userExpireDate\'", MyTextView.class);
        target.userTotalTraffic = finder.findRequiredViewAsType(source, R.id.user_total_traffic, "field \'userTotalTraffic\'", MyTextView.class);
        target.userScore = finder.findRequiredViewAsType(source, R.id.user_score, "field \'userScore\'", MyTextView.class);
        target.userPrizes = finder.findRequiredViewAsType(source, R.id.user_prizes, "field \'userPrizes\'", MyTextView.class);
        target.userProfile = finder.findRequiredViewAsType(source, R.id.user_profile, "field \'userProfile\'", ScrollView.class);
        // The description names both the field and the method, so a failure says which binding
        // needed the view.
        View view = finder.findRequiredView(source, R.id.redeem_button, "field \'redeemButton\' and method \'onClick\'");
        // castView checks the found view against MyTextView, again naming the field on failure.
        target.redeemButton = finder.castView(view, R.id.redeem_button, "field \'redeemButton\'", MyTextView.class);
        this.view2131689690 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // pass of the main thread, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{11936, 1});
            }

            public void doClick(View clicked) {
                // target is the constructor parameter; onClick switches on the clicked view's id.
                target.onClick(clicked);
            }
        });
        target.redeemTips = finder.findRequiredViewAsType(source, R.id.redeem_tips, "field \'redeemTips\'", MyTextView.class);
        target.userEmail = finder.findRequiredViewAsType(source, R.id.user_email, "field \'userEmail\'", MyTextView.class);
        target.userTodayTraffic = finder.findRequiredViewAsType(source, R.id.user_today_traffic, "field \'userTodayTraffic\'", MyTextView.class);
        view = finder.findRequiredView(source, R.id.setting_action, "field \'settingAction\' and method \'onClick\'");
        target.settingAction = finder.castView(view, R.id.setting_action, "field \'settingAction\'", ImageView.class);
        this.view2131690030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{11939, 1});
            }

            public void doClick(View clicked) {
                // Reaches the setting_action case, which toggles the drop-down list.
                target.onClick(clicked);
            }
        });
        target.redDotIV = finder.findRequiredViewAsType(source, R.id.redDotIV, "field \'redDotIV\'", ImageView.class);
        target.settingLayout = finder.findRequiredViewAsType(source, R.id.setting_layout, "field \'settingLayout\'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.edit_email_layout, "field \'editEmailLayout\' and method \'onClick\'");
        target.editEmailLayout = finder.castView(view, R.id.edit_email_layout, "field \'editEmailLayout\'", LinearLayout.class);
        this.view2131689681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{11859, 1});
            }

            public void doClick(View clicked) {
                // Reaches the edit_email_layout case, which opens the e-mail dialog.
                target.onClick(clicked);
            }
        });
    }

    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field, so the activity holds no views after unbind.
        target.txt = null;
        target.toolbarUserProfile = null;
        target.userName = null;
        target.userLevel = null;
        target.userPlanName = null;
        target.userExpireDate = null;
        target.userTotalTraffic = null;
        target.userScore = null;
        target.userPrizes = null;
        target.userProfile = null;
        target.redeemButton = null;
        target.redeemTips = null;
        target.userEmail = null;
        target.userTodayTraffic = null;
        target.settingAction = null;
        target.redDotIV = null;
        target.settingLayout = null;
        target.editEmailLayout = null;

        // Detaching the listeners removes the views' references back to the activity through the
        // captured target.
        view2131689690.setOnClickListener(null);
        view2131689690 = null;
        view2131690030.setOnClickListener(null);
        view2131690030 = null;
        view2131689681.setOnClickListener(null);
        view2131689681 = null;

        this.target = null;
    }
}
