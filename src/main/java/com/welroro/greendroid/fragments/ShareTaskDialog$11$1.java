package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Tencent SDK listener. this$1 is the enclosing Runnable, not the dialog, so the dialog is only
 * reached through it.
 */
class ShareTaskDialog$11$1
  implements IUiListener
{
  final ShareTaskDialog$11 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 5430, 5431, 5432 });
  }

  ShareTaskDialog$11$1(ShareTaskDialog$11 task)
  {
    this.this$1 = task;
  }
  
  public native void onCancel();
  
  public native void onComplete(Object response);
  
  public native void onError(UiError error);
}
