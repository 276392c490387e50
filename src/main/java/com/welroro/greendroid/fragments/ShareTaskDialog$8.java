/*
 * Action run when the score claim after a completed QQ share is subscribed. It shows a spinning
 * HUD with the updating label and stores it as the dialog's hud, which ShareTaskDialog$7
 * dismisses.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.welroro.greendroid.R;

import rx.functions.Action0;

class ShareTaskDialog$8
  implements Action0
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 2266, 1 });
  }

  ShareTaskDialog$8(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public void call()
  {
    ShareTaskDialog.access$302(this$0, KProgressHUD.create(this$0.getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setLabel(this$0.getString(R.string.updating_text)).show());
  }
}
