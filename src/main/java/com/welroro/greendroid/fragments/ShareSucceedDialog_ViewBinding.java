/*
 * Binds ShareSucceedDialog's five views and sends clicks on close, cancel and share to
 * target.onClick. Those three views are kept in private fields so that unbind can remove their
 * listeners after nulling the target's fields. unbind works only once per instance.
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

public class ShareSucceedDialog_ViewBinding<T extends ShareSucceedDialog> implements Unbinder {
  static {
    fixHelper.fixfunc(new int[] {9589, 1});}
  
  /**
   * This becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  private View view2131689760;

  private View view2131689778;

  private View view2131689791;

  public ShareSucceedDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    view2131689760 = view;
    // The debouncing listener drops a click that follows another bound click too quickly, so a
    // fast double tap on share opens only one ShareTaskDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {5700, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tip views take no clicks, so they are found and cast in one step and not kept.
    target.shareTaskTip2 = finder.findRequiredViewAsType(source, R.id.share_task_tip_2, "field 'shareTaskTip2'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'", MyTextView.class);
    view2131689778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {5682, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onClick'");
    target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'", MyTextView.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {5657, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shareTaskSucceedTip = finder.findRequiredViewAsType(source, R.id.share_task_succeed_tip, "field 'shareTaskSucceedTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.closeBtn = null;
    target.shareTaskTip2 = null;
    target.cancelButton = null;
    target.shareButton = null;
    target.shareTaskSucceedTip = null;
    // Each kept view loses its listener before its reference is dropped, so the views no longer
    // hold the listeners after unbind.
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689778.setOnClickListener(null);
    view2131689778 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    this.target = null;
  }
}
