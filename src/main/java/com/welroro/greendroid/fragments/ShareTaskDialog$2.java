/*
 * Handles a click on the Qzone entry of the share sheet. It reuses the QQ share parameters, adds
 * the flag that opens Qzone automatically, and starts the share at once.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.connect.share.QQShare;
import com.welroro.greendroid.GreenDroidApp;

class ShareTaskDialog$2
  implements View.OnClickListener
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1880, 1 });
  }

  ShareTaskDialog$2(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public void onClick(View view)
  {
    Bundle params = ShareTaskDialog$4.params(this$0);
    params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
    // Unlike the QQ entry, this calls shareToQQ directly from the click instead of going through
    // doShareToQQ.
    GreenDroidApp.mTencent.shareToQQ(this$0.getActivity(), params, new ShareTaskDialog$2$1(this));
  }
}
