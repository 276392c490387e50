package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one fragment instance, which is stored in the final this$0.
 */
class SettingsFragment$6 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {642, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$6(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public native void onClick(View v);
}
