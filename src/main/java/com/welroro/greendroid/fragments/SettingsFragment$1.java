/*
 * A click handler for the settings website row. It opens WebViewActivity on the URL stored in
 * TinyDB under "site_web".
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.activities.WebViewActivity;
import com.welroro.greendroid.utils.TinyDB;

class SettingsFragment$1 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {584, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$1(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    // The URL is read at click time, so any change stored since the screen was built takes effect.
    WebViewActivity.actionStart(this$0.getActivity(), TinyDB.get(v.getContext()).getString("site_web"));
  }
}
