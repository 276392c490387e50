/*
 * Finds the dialog's views in the inflated source, stores them in the target's fields, and wires
 * the four clickable ones to the target's onClick through debouncing listeners. unbind reverses
 * this by clearing every field and listener. It may run only once and throws IllegalStateException
 * on a second call.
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

public class ShareTaskDialog_ViewBinding<T extends ShareTaskDialog>
  implements Unbinder
{
  protected T target;
  /**
   * Each clickable view is also kept here, so unbind can detach its listener after the target's
   * fields are cleared.
   */
  private View view2131689657;
  private View view2131689760;
  private View view2131689778;
  private View view2131689791;

  static
  {
    fixHelper.fixfunc(new int[] { 5362, 1 });
  }
  
  public ShareTaskDialog_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in that error.
    View view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    this.view2131689760 = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      static 
      {
        fixHelper.fixfunc(new int[] { 5519, 1 });
      }
      
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.giftImg = finder.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", ImageView.class);
    target.shareTaskTip1 = finder.findRequiredViewAsType(source, R.id.share_task_tip_1, "field 'shareTaskTip1'", TextView.class);
    target.shareTaskTip2 = finder.findRequiredViewAsType(source, R.id.share_task_tip_2, "field 'shareTaskTip2'", TextView.class);
    // The divider field is a plain View, so no cast is needed.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'", MyTextView.class);
    this.view2131689778 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      static 
      {
        fixHelper.fixfunc(new int[] { 5611, 1 });
      }
      
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onClick'");
    target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'", MyTextView.class);
    this.view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      static 
      {
        fixHelper.fixfunc(new int[] { 5624, 1 });
      }
      
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.shareTaskTip = finder.findRequiredViewAsType(source, R.id.share_task_tip, "field 'shareTaskTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.user_contract_btn, "field 'userContractBtn' and method 'onClick'");
    target.userContractBtn = finder.castView(view, R.id.user_contract_btn, "field 'userContractBtn'", ImageView.class);
    this.view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      static 
      {
        fixHelper.fixfunc(new int[] { 6124, 1 });
      }
      
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  public void unbind()
  {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.closeBtn = null;
    target.giftImg = null;
    target.shareTaskTip1 = null;
    target.shareTaskTip2 = null;
    target.divider = null;
    target.cancelButton = null;
    target.shareButton = null;
    target.shareTaskTip = null;
    target.userContractBtn = null;
    // Listeners are detached through the saved views, because the target's fields were cleared
    // just above.
    this.view2131689760.setOnClickListener(null);
    this.view2131689760 = null;
    this.view2131689778.setOnClickListener(null);
    this.view2131689778 = null;
    this.view2131689791.setOnClickListener(null);
    this.view2131689791 = null;
    this.view2131689657.setOnClickListener(null);
    this.view2131689657 = null;
    this.target = null;
  }
}
