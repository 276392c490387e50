package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener on the fragment. The SettingsFragment$4$N listeners keep a reference to an
 * instance of this class.
 */
class SettingsFragment$4 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {612, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$4(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public native void onClick(View v);
}
