/*
 * A handler for the QZone choice in the share dialog. It closes the dialog, takes the common QQ
 * share parameters from SettingsFragment$4$4.params and adds a flag, then calls shareToQQ directly
 * with a SettingsFragment$4$2$1 callback.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.connect.share.QQShare;
import com.welroro.greendroid.GreenDroidApp;

class SettingsFragment$4$2 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14048, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$2(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public void onClick(View v) {
    ((Dialog) v.getTag()).dismiss();
    // A new bundle is built on each click, so the extra flag does not reach the plain QQ share.
    Bundle params = SettingsFragment$4$4.params(this$1.this$0);
    // This flag makes the QQ share open QZone automatically.
    params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
    // Unlike the plain QQ choice, this is not posted through doShareToQQ but runs at once on the
    // click's thread.
    GreenDroidApp.mTencent.shareToQQ(this$1.this$0.getActivity(), params, new SettingsFragment$4$2$1(this));
  }
}
