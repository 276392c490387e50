/*
 * Handles a click on the QQ entry of the share sheet and builds the QQ share parameters, which the
 * Qzone entry reuses and extends.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.connect.share.QQShare;
import com.welroro.greendroid.R;
import com.welroro.greendroid.utils.TinyDB;

class ShareTaskDialog$4
  implements View.OnClickListener
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1828, 1 });
  }

  ShareTaskDialog$4(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public void onClick(View view)
  {
    // access$100 reaches doShareToQQ, which runs the share on the UI thread.
    ShareTaskDialog.access$100(this$0, params(this$0));
  }

  /**
   * The QQ share of the link.
   */
  static Bundle params(ShareTaskDialog dialog)
  {
    // Each call makes a new Bundle, so the flag the Qzone entry adds never carries into a later QQ
    // share.
    Bundle params = new Bundle();
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
    params.putString(QQShare.SHARE_TO_QQ_TITLE, dialog.getString(R.string.app_name));
    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, dialog.getString(R.string.share_task_summary));
    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, ShareTaskDialog.access$000(dialog));
    // The QQ image is a URL taken from the logo_share_qq setting, while the WeChat share attaches
    // a local launcher bitmap.
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, TinyDB.get(dialog.getActivity()).getString("logo_share_qq"));
    return params;
  }
}
