package com.welroro.greendroid.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the fragment it was built with in the final this$0.
 */
class SettingsFragment$5 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {651, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$5(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + v.getContext().getPackageName())));
  }
}
