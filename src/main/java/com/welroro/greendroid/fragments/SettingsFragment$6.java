/*
 * A click handler for the version row. If TinyDB's "version_new_has" flag is set, it opens the
 * app's market page. Otherwise it shows a toast saying there is no new version.
 */
package com.welroro.greendroid.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.utils.TinyDB;

class SettingsFragment$6 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {642, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$6(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    // The flag defaults to false, so when it has never been stored the user gets the
    // no-new-version toast.
    if (TinyDB.get(v.getContext()).getBoolean("version_new_has", false)) {
      this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + v.getContext().getPackageName())));
    } else {
      Toast.makeText(v.getContext(), R.string.no_new_version, Toast.LENGTH_SHORT).show();
    }
  }
}
