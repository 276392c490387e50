/*
 * Binding entry for LoginActivity: bind returns a new LoginActivity_ViewBinding as the Unbinder.
 * Its constructor does every view lookup and all the click wiring, and its unbind undoes them.
 */
package com.welroro.greendroid.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ali.fixHelper;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
   static {
      fixHelper.fixfunc(new int[]{11940, 11941});
   }

   @Override
   public Unbinder bind(Finder finder, LoginActivity target, Object source) {
      return new LoginActivity_ViewBinding<>(target, finder, source);
   }
}
