/*
 * A Runnable that doShareToQQ posts to the fragment's view. When run, it calls shareToQQ with the
 * captured parameters and a SettingsFragment$7$1 callback.
 */
package com.welroro.greendroid.fragments;

import android.os.Bundle;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;

class SettingsFragment$7 implements Runnable {
  static {
    fixHelper.fixfunc(new int[] {3290, 1});}
  
  
  final SettingsFragment this$0;
  /**
   * This is the bundle from SettingsFragment$4$4.params, captured at click time.
   */
  final Bundle val$params;

  SettingsFragment$7(SettingsFragment settingsFragment, Bundle bundle) {
    this$0 = settingsFragment;
    val$params = bundle;
  }

  @Override
  public void run() {
    GreenDroidApp.mTencent.shareToQQ(this$0.getActivity(), val$params, new SettingsFragment$7$1(this));
  }
}
