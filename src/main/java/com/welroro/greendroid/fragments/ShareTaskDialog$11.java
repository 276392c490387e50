/*
 * Runnable that starts the QQ share with the given parameters. doShareToQQ posts it to the UI
 * thread, and its listener reports the outcome as a QQEvent.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;

class ShareTaskDialog$11
  implements Runnable
{
  final ShareTaskDialog this$0;
  final Bundle val$params;

  static
  {
    fixHelper.fixfunc(new int[] { 4986, 1 });
  }

  ShareTaskDialog$11(ShareTaskDialog dialog, Bundle params)
  {
    this.this$0 = dialog;
    this.val$params = params;
  }
  
  public void run()
  {
    GreenDroidApp.mTencent.shareToQQ(this$0.getActivity(), val$params, new ShareTaskDialog$11$1(this));
  }
}
