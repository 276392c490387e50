/*
 * Builds a WeChat web-page message for the share link and sends it through the app-wide WeChat
 * API. A click sends it to a chat, and the static share method is also used by the Moments entry
 * and by the share button.
 */
package com.welroro.greendroid.fragments;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;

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
  
  public void onClick(View view)
  {
    // WXSceneSession sends to a single chat, while ShareTaskDialog$3 passes the timeline scene for
    // Moments.
    share(this$0, SendMessageToWX.Req.WXSceneSession);
  }

  /**
   * Sends the share link to WeChat, to a chat or to the Moments (scene).
   */
  static void share(ShareTaskDialog dialog, int scene)
  {
    WXWebpageObject page = new WXWebpageObject();
    // The link was read from the url_share setting in the dialog's onCreate.
    page.webpageUrl = ShareTaskDialog.access$000(dialog);
    WXMediaMessage msg = new WXMediaMessage(page);
    msg.title = dialog.getString(R.string.app_name);
    msg.description = dialog.getString(R.string.share_task_summary);
    // The launcher icon is decoded only when the dialog has no thumbnail yet and is stored through
    // access$202, so later WeChat shares from the same dialog reuse that Bitmap.
    if (ShareTaskDialog.access$200(dialog) == null) ShareTaskDialog.access$202(dialog, BitmapFactory.decodeResource(dialog.getResources(), R.mipmap.ic_launcher));
    msg.setThumbImage(ShareTaskDialog.access$200(dialog));
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = msg;
    req.scene = scene;
    GreenDroidApp.wxApi.sendReq(req);
  }
}
