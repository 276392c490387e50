/*
 * A click handler for the account row. It starts UserProfileActivity from the hosting activity.
 */
package com.welroro.greendroid.fragments;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.UserProfileActivity;

class SettingsFragment$3 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {636, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$3(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    this$0.startActivity(new Intent(this$0.getActivity(), UserProfileActivity.class));
  }
}
