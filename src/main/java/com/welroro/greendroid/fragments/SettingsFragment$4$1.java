package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the enclosing SettingsFragment$4 listener. The fragment itself is reached through
 * this$1.this$0.
 */
class SettingsFragment$4$1 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14095, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$1(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public native void onClick(View v);
}
