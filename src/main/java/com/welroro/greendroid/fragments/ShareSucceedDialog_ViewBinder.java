/*
 * ButterKnife's entry point for ShareSucceedDialog: it creates the ShareSucceedDialog_ViewBinding
 * for a target and source.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class ShareSucceedDialog_ViewBinder implements ViewBinder {
  static {
    fixHelper.fixfunc(new int[] {8631, 8632});}
  

  public Unbinder bind(Finder finder, ShareSucceedDialog target, Object source) {
    return new ShareSucceedDialog_ViewBinding<>(target, finder, source);
  }

  /**
   * The untyped overload casts the target, so an object that is not a ShareSucceedDialog throws
   * ClassCastException.
   */
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (ShareSucceedDialog) target, source);
  }
}
