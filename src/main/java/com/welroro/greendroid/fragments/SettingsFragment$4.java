/*
 * A click handler for the share-app row. It stores the current share URL on the fragment, creates
 * the shared QQ client if there isn't one yet, and shows a dialog with four share choices. Each
 * choice gets the dialog as its view tag so that its own handler can close it before sharing.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.view.View;

import com.ali.fixHelper;
import com.tencent.tauth.Tencent;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.utils.TinyDB;

class SettingsFragment$4 implements View.OnClickListener {
  static {
    fixHelper.fixfunc(new int[] {612, 1});}
  
  
  final SettingsFragment this$0;

  SettingsFragment$4(SettingsFragment settingsFragment) {
    this$0 = settingsFragment;
  }

  @Override
  public void onClick(View v) {
    // This must run before the dialog is shown, because all four choice handlers read this cached
    // URL.
    SettingsFragment.access$002(this$0, TinyDB.get(v.getContext()).getString("url_share"));
    // The QQ client is created once and kept in a static field, so later clicks reuse it.
    if (GreenDroidApp.mTencent == null) GreenDroidApp.mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", v.getContext().getApplicationContext());
    Dialog dialog = new Dialog(v.getContext());
    dialog.setContentView(R.layout.share_dialog);
    // ids and listeners are parallel arrays: the chat, QZone, moments and QQ handlers must stay in
    // the same order as these ids.
    int[] ids = {R.id.share_wechat, R.id.share_qzone, R.id.share_moments, R.id.share_qq};
    View.OnClickListener[] listeners = {new SettingsFragment$4$1(this), new SettingsFragment$4$2(this),
        new SettingsFragment$4$3(this), new SettingsFragment$4$4(this)};
    // Each choice finds the dialog in its tag to close it.
    for (int i = 0; i < ids.length; i++) {
      View button = dialog.findViewById(ids[i]);
      button.setTag(dialog);
      button.setOnClickListener(listeners[i]);
    }
    dialog.show();
  }
}
