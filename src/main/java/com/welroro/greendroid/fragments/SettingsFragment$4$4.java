/*
 * A handler for the QQ choice in the share dialog. It also owns the static params builder, which
 * both QQ paths use. Clicking closes the dialog and passes the parameters to the fragment's
 * doShareToQQ, which posts the share to run later.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.connect.share.QQShare;
import com.welroro.greendroid.R;
import com.welroro.greendroid.utils.TinyDB;

class SettingsFragment$4$4 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14112, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$4(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public void onClick(View v) {
    ((Dialog) v.getTag()).dismiss();
    // The share goes through the fragment's view.post, so it runs after the dialog dismissal has
    // been handled.
    SettingsFragment.access$100(this$1.this$0, params(this$1.this$0));
  }

  /**
   * The QQ share of the app's link.
   */
  static Bundle params(SettingsFragment fragment) {
    Bundle params = new Bundle();
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
    params.putString(QQShare.SHARE_TO_QQ_TITLE, fragment.getString(R.string.app_name));
    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, fragment.getString(R.string.share_summary));
    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, SettingsFragment.access$000(fragment));
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, TinyDB.get(fragment.getContext()).getString("logo_share_qq"));
    return params;
  }
}
