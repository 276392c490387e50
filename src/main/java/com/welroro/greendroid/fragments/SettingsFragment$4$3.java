package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Inner listener of SettingsFragment$4. It keeps that parent, not the fragment, in this$1.
 */
class SettingsFragment$4$3 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {14129, 1});}
  
  
  final SettingsFragment$4 this$1;

  SettingsFragment$4$3(SettingsFragment$4 _parent) {
    this$1 = _parent;
  }

  @Override
  public native void onClick(View v);
}
