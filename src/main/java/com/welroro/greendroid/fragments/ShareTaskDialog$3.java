package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a reference to its owning dialog.
 */
class ShareTaskDialog$3
  implements View.OnClickListener
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1815, 1 });
  }

  ShareTaskDialog$3(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public native void onClick(View view);
}
