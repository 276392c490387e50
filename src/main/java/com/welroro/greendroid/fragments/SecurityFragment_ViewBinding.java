/*
 * Binds SecurityFragment's views from a source and routes clicks on its three buttons to
 * target.onClick. The constructor looks up each required view, stores it in the target's field
 * and, for the clickable ones, keeps the view in a private field. unbind later uses those kept
 * views to remove their listeners and null the target's fields. Each instance can be unbound once.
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

public class SecurityFragment_ViewBinding<T extends SecurityFragment> implements Unbinder {
  static {
    fixHelper.fixfunc(new int[] {5063, 1});}
  
  /**
   * Holds the bound fragment until unbind sets it to null, which also marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view2131689760;

  private View view2131689767;

  private View view2131689778;

  public SecurityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id. The description string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    view2131689760 = view;
    // The debouncing listener ignores a click that follows another bound click too quickly, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {11036, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views take no clicks, so they are looked up and cast in one step and are not
    // kept for unbind.
    target.securityImg = finder.findRequiredViewAsType(source, R.id.security_img, "field 'securityImg'", ImageView.class);
    target.securityTips = finder.findRequiredViewAsType(source, R.id.security_tips, "field 'securityTips'", TextView.class);
    target.securityIntros = finder.findRequiredViewAsType(source, R.id.security_intros, "field 'securityIntros'", TextView.class);
    view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onClick'");
    target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'", MyTextView.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {11028, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'", MyTextView.class);
    view2131689778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {10992, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeBtn = null;
    target.securityImg = null;
    target.securityTips = null;
    target.securityIntros = null;
    target.okButton = null;
    target.cancelButton = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listeners after unbind.
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689778.setOnClickListener(null);
    view2131689778 = null;

    this.target = null;
  }
}
