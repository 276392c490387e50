package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps a reference to its owning dialog.
 */
class ShareTaskDialog$1
  implements View.OnClickListener
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1873, 1 });
  }

  ShareTaskDialog$1(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public native void onClick(View view);
}
