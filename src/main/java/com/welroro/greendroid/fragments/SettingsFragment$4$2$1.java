/*
 * A callback for the QZone share. It shows a short toast on success or on error, and nothing when
 * the user cancels.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.welroro.greendroid.R;

class SettingsFragment$4$2$1 implements IUiListener {
  static {
    fixHelper.fixfunc(new int[] {3701, 3702, 3703});}
  
  
  final SettingsFragment$4$2 this$2;

  SettingsFragment$4$2$1(SettingsFragment$4$2 _parent) {
    this$2 = _parent;
  }

  /**
   * A cancelled share is ignored without a message.
   */
  @Override
  public void onCancel() {
  }

  @Override
  public void onComplete(Object o) {
    Toast.makeText(this$2.this$1.this$0.getContext(), R.string.share_done, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(UiError error) {
    Toast.makeText(this$2.this$1.this$0.getContext(), R.string.share_fail, Toast.LENGTH_SHORT).show();
  }
}
