/*
 * Handles a click on the Moments entry. It sends the same WeChat web-page message as the chat
 * entry, but to the timeline scene.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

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
  
  public void onClick(View view)
  {
    ShareTaskDialog$1.share(this$0, SendMessageToWX.Req.WXSceneTimeline);
  }
}
