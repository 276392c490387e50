package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Nested in SettingsFragment$4, whose listener it holds. The fragment is reached through
 * this$1.this$0.
 */
class SettingsFragment$4$2 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14048, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$2(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public native void onClick(View v);
}
