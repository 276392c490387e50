/*
 * Listener for the Qzone share that reports cancel, complete or error as a QQEvent. Its static
 * post method is also used by the QQ share listener.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.welroro.greendroid.events.QQEvent;

import org.greenrobot.eventbus.EventBus;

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
  
  public void onCancel()
  {
    post("cancel");
  }
  
  public void onComplete(Object response)
  {
    post("complete");
  }
  
  public void onError(UiError error)
  {
    post("error");
  }

  /**
   * Hands QQ's answer to the dialog's onShareBack(QQEvent).
   */
  static void post(String result)
  {
    QQEvent event = new QQEvent();
    event.result = result;
    // A sticky event stays held by the bus and reaches a subscriber that registers later.
    // onShareBack removes it after handling, so it is not delivered again.
    EventBus.getDefault().postSticky(event);
  }
}
