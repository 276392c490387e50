/*
 * A handler for the chat choice in the share dialog. Its static share method, which
 * SettingsFragment$4$3 also uses with another scene, closes the dialog, builds a WeChat webpage
 * message from the fragment's share URL, app name and summary, and sends it through the app-wide
 * wxApi. The thumbnail bitmap is cached on the fragment.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;

class SettingsFragment$4$1 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14095, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$1(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public void onClick(View v) {
    // WXSceneSession sends the link to a chat; the moments choice passes WXSceneTimeline to the
    // same method.
    share(v, this$1.this$0, SendMessageToWX.Req.WXSceneSession);
  }

  /**
   * Shares the app's link to WeChat, to a chat or to the moments (scene).
   */
  static void share(View v, SettingsFragment fragment, int scene) {
    ((Dialog) v.getTag()).dismiss();
    WXWebpageObject page = new WXWebpageObject();
    // shareUrl was stored by SettingsFragment$4 when the share dialog opened.
    page.webpageUrl = SettingsFragment.access$000(fragment);
    WXMediaMessage msg = new WXMediaMessage(page);
    msg.title = fragment.getString(R.string.app_name);
    msg.description = fragment.getString(R.string.share_summary);
    // The launcher icon is decoded on the first share only; later shares reuse the bitmap cached
    // on the fragment.
    if (SettingsFragment.access$200(fragment) == null) SettingsFragment.access$202(fragment, BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.ic_launcher));
    msg.setThumbImage(SettingsFragment.access$200(fragment));
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = msg;
    req.scene = scene;
    GreenDroidApp.wxApi.sendReq(req);
  }
}
