package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Tencent SDK listener. this$1 is the enclosing click listener, so the dialog is reached only
 * through that listener.
 */
class ShareTaskDialog$2$1
  implements IUiListener
{
  final ShareTaskDialog$2 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 10467, 10468, 10469 });
  }

  ShareTaskDialog$2$1(ShareTaskDialog$2 listener)
  {
    this.this$1 = listener;
  }
  
  public native void onCancel();
  
  public native void onComplete(Object response);
  
  public native void onError(UiError error);
}
