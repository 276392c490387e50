/*
 * ButterKnife's entry point for SecurityFragment: it builds the SecurityFragment_ViewBinding that
 * looks up the views and attaches the click listeners.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class SecurityFragment_ViewBinder implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[] {7301, 7302});}
  

  public Unbinder bind(Finder finder, SecurityFragment target, Object source) {
    return new SecurityFragment_ViewBinding<>(target, finder, source);
  }

  /**
   * The untyped overload casts the target, so passing any object that is not a SecurityFragment
   * throws ClassCastException.
   */
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (SecurityFragment) target, source);
  }
}
