/*
 * Binding entry for a drop-down row's ViewHolder: bind creates a ViewHolder_ViewBinding, which
 * looks up the row's two text views at once and is returned as the Unbinder that later clears
 * them.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class LoginActivity$DropDownAdapter$ViewHolder_ViewBinder implements ViewBinder<LoginActivity.DropDownAdapter.ViewHolder> {
   static {
      fixHelper.fixfunc(new int[]{6504, 6505});
   }

   @Override
   public Unbinder bind(Finder finder, LoginActivity.DropDownAdapter.ViewHolder target, Object source) {
      return new LoginActivity$DropDownAdapter$ViewHolder_ViewBinding<>(target, finder, source);
   }
}
