/*
 * A handler for the moments choice in the share dialog. It shares through
 * SettingsFragment$4$1.share with the WXSceneTimeline scene.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

class SettingsFragment$4$3 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14129, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$3(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public void onClick(View v) {
    SettingsFragment$4$1.share(v, this$1.this$0, SendMessageToWX.Req.WXSceneTimeline);
  }
}
