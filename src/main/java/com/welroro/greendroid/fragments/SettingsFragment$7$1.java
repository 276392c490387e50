package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Tencent result callback: cancel, complete with an Object, or error with a UiError. The fragment
 * is reached through this$1.this$0.
 */
class SettingsFragment$7$1 implements IUiListener {
  static {
    fixHelper.fixfunc(new int[] {69, 70, 71});}
  
  
  final SettingsFragment$7 this$1;

  SettingsFragment$7$1(SettingsFragment$7 _parent) {
    this$1 = _parent;
  }

  @Override
  public native void onCancel();

  @Override
  public native void onComplete(Object o);

  @Override
  public native void onError(UiError error);
}
