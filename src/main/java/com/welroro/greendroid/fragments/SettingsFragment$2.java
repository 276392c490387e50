/*
 * A click handler for the security row. It shows a new SecurityFragment dialog under the tag
 * "security_fragment".
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

class SettingsFragment$2 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {571, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$2(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    SecurityFragment.newInstance().show(this$0.getFragmentManager(), "security_fragment");
  }
}
