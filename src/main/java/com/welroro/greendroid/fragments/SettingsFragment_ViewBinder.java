/*
 * ButterKnife's entry point for SettingsFragment: it creates the SettingsFragment_ViewBinding for
 * a target and source.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class SettingsFragment_ViewBinder implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[] {845, 846});}
  

  public Unbinder bind(Finder finder, SettingsFragment target, Object source) {
    return new SettingsFragment_ViewBinding<>(target, finder, source);
  }

  /**
   * The untyped overload casts the target, so an object that is not a SettingsFragment throws
   * ClassCastException.
   */
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (SettingsFragment) target, source);
  }
}
