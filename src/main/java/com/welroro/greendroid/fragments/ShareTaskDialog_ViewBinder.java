/*
 * ButterKnife binder for ShareTaskDialog. Both bind methods return a new
 * ShareTaskDialog_ViewBinding, and the untyped one casts the target first.
 */
package com.welroro.greendroid.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class ShareTaskDialog_ViewBinder
  implements ViewBinder
{
  static
  {
    fixHelper.fixfunc(new int[] { 9907, 9908 });
  }

  public Unbinder bind(Finder finder, ShareTaskDialog target, Object source)
  {
    return new ShareTaskDialog_ViewBinding<>(target, finder, source);
  }

  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bind(finder, (ShareTaskDialog) target, source);
  }
}
