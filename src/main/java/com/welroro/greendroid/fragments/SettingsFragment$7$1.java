/*
 * A callback for the plain QQ share started by SettingsFragment$7. It shows a short toast on
 * success or on error, and nothing on cancel.
 */
package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.welroro.greendroid.R;

class SettingsFragment$7$1 implements IUiListener {
  static {
    fixHelper.fixfunc(new int[] {69, 70, 71});}
  
  
  final SettingsFragment$7 this$1;

  SettingsFragment$7$1(SettingsFragment$7 _parent) {
    this$1 = _parent;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onComplete(Object o) {
    Toast.makeText(this$1.this$0.getContext(), R.string.share_done, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(UiError error) {
    Toast.makeText(this$1.this$0.getContext(), R.string.share_fail, Toast.LENGTH_SHORT).show();
  }
}
