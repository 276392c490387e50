/*
 * Receives the outcome of a QQ share started by the QQ entry and turns each outcome into a sticky
 * QQEvent of cancel, complete or error.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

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
  
  public void onCancel()
  {
    ShareTaskDialog$2$1.post("cancel");
  }
  
  public void onComplete(Object response)
  {
    // Only this result lets onShareBack claim the score.
    ShareTaskDialog$2$1.post("complete");
  }
  
  public void onError(UiError error)
  {
    ShareTaskDialog$2$1.post("error");
  }
}
