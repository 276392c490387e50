/*
 * Binds SettingsFragment's red dot, website row and download-desktop row. Only the download row
 * gets a listener here, and it calls target.onClick. The other rows are wired by the fragment
 * itself. unbind clears the fields and that single listener, and it can run only once.
 */
package com.welroro.greendroid.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  static {
    fixHelper.fixfunc(new int[] {1157, 1});}
  
  protected T target;

  private View view2131689788;

  public SettingsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These two views take no clicks here, so they are looked up and cast in one step and are not
    // kept for unbind.
    target.redDotIV = finder.findRequiredViewAsType(source, R.id.redDotIV, "field 'redDotIV'", ImageView.class);
    target.websiteButton = finder.findRequiredViewAsType(source, R.id.website_button, "field 'websiteButton'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.download_desktop_button, "field 'downloadDesktopButton' and method 'onClick'");
    target.downloadDesktopButton = finder.castView(view, R.id.download_desktop_button, "field 'downloadDesktopButton'", LinearLayout.class);
    view2131689788 = view;
    // The debouncing listener drops a click that follows another bound click too quickly, so a
    // double tap sends only one e-mail request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      static {
        fixHelper.fixfunc(new int[] {1145, 1});}

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.redDotIV = null;
    target.websiteButton = null;
    target.downloadDesktopButton = null;

    // Only the download row's listener is cleared here. The website row's listener, set in
    // onCreateView, is left in place.
    view2131689788.setOnClickListener(null);
    view2131689788 = null;

    this.target = null;
  }
}
