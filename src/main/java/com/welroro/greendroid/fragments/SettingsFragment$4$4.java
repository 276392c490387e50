package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds its parent SettingsFragment$4. The fragment is reached through this$1.this$0.
 */
class SettingsFragment$4$4 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14112, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$4(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public native void onClick(View v);
}
