/*
 * Connects LoginActivity's @BindView fields and its onClick handler to the views in the given
 * source. The constructor finds each view and stores it in the target's field. For the six
 * clickable views it also keeps its own reference and sets a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this and works only once.
 */
package com.welroro.greendroid.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
   protected T target;
   /**
    * Kept only so unbind can remove the click listener from the same view. There is one field per
    * clickable id, in the order the constructor binds them.
    */
   private View view2131689661;
   private View view2131689654;
   private View view2131689657;
   private View view2131689658;
   private View view2131689660;
   private View view2131689664;

   static {
      fixHelper.fixfunc(new int[]{1156, 1});
   }

   /**
    * target is final so each anonymous listener can capture it and call onClick on the activity
    * directly.
    */
   public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredView fails with the given description when the id is absent from the layout.
      // castView then checks the view's type before the field is set.
      View view = finder.findRequiredView(source, R.id.forget_passwd_tv, "field 'forgetPasswdTv' and method 'onClick'");
      target.forgetPasswdTv = finder.castView(view, R.id.forget_passwd_tv, "field 'forgetPasswdTv'", MyTextView.class);
      this.view2131689661 = view;
      // DebouncingOnClickListener drops further clicks until it resets, so a fast double tap does
      // not run the handler twice. All six listeners go to the same onClick, which switches on the
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         static {
            fixHelper.fixfunc(new int[]{14039, 1});
         }

         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // LoginActivity.onBackPressed passes this field to onClick, so Back depends on it being
      // bound.
      view = finder.findRequiredView(source, R.id.register_link_button, "field 'registerLinkButton' and method 'onClick'");
      target.registerLinkButton = finder.castView(view, R.id.register_link_button, "field 'registerLinkButton'", MyTextView.class);
      this.view2131689654 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         static {
            fixHelper.fixfunc(new int[]{14047, 1});
         }

         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // logoImage and buttonLayout3 have no click handler, so they are found and cast in one step
      // and no view reference is kept for unbind.
      target.logoImage = finder.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
      view = finder.findRequiredView(source, R.id.user_contract_btn, "field 'userContractBtn' and method 'onClick'");
      target.userContractBtn = finder.castView(view, R.id.user_contract_btn, "field 'userContractBtn'", ImageView.class);
      this.view2131689657 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         static {
            fixHelper.fixfunc(new int[]{14094, 1});
         }

         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = finder.findRequiredView(source, R.id.user_contract_link, "field 'userContractLink' and method 'onClick'");
      target.userContractLink = finder.castView(view, R.id.user_contract_link, "field 'userContractLink'", TextView.class);
      this.view2131689658 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         static {
            fixHelper.fixfunc(new int[]{14111, 1});
         }

         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.buttonLayout3 = finder.findRequiredViewAsType(source, R.id.button_layout_3, "field 'buttonLayout3'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.forget_username_tv, "field 'forgetUsernameTv' and method 'onClick'");
      target.forgetUsernameTv = finder.castView(view, R.id.forget_username_tv, "field 'forgetUsernameTv'", MyTextView.class);
      this.view2131689660 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         static {
            fixHelper.fixfunc(new int[]{14128, 1});
         }

         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = finder.findRequiredView(source, R.id.register_logout_button, "field 'registerLogoutButton' and method 'onClick'");
      target.registerLogoutButton = finder.castView(view, R.id.register_logout_button, "field 'registerLogoutButton'", MyTextView.class);
      this.view2131689664 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         static {
            fixHelper.fixfunc(new int[]{14133, 1});
         }

         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call ends by setting target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.forgetPasswdTv = null;
      target.registerLinkButton = null;
      target.logoImage = null;
      target.userContractBtn = null;
      target.userContractLink = null;
      target.buttonLayout3 = null;
      target.forgetUsernameTv = null;
      target.registerLogoutButton = null;
      // Detaching each listener drops its captured reference to the activity, so views that
      // outlive the binding no longer reach it.
      view2131689661.setOnClickListener(null);
      view2131689661 = null;
      view2131689654.setOnClickListener(null);
      view2131689654 = null;
      view2131689657.setOnClickListener(null);
      view2131689657 = null;
      view2131689658.setOnClickListener(null);
      view2131689658 = null;
      view2131689660.setOnClickListener(null);
      view2131689660 = null;
      view2131689664.setOnClickListener(null);
      view2131689664 = null;
      this.target = null;
   }
}
