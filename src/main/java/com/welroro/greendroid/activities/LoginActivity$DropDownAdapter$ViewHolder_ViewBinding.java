/*
 * Fills a drop-down row ViewHolder's username and logout-time fields from the row view when it is
 * constructed, and clears them again on unbind. Both lookups are required, so a row layout missing
 * either id fails at bind time rather than later.
 */
package com.welroro.greendroid.activities;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

public class LoginActivity$DropDownAdapter$ViewHolder_ViewBinding<T extends LoginActivity.DropDownAdapter.ViewHolder> implements Unbinder {
   protected T target;

   static {
      fixHelper.fixfunc(new int[]{3758, 1});
   }

   public LoginActivity$DropDownAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.logoutTime = finder.findRequiredViewAsType(source, R.id.logout_time, "field 'logoutTime'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one ends by setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.username = null;
      target.logoutTime = null;
      this.target = null;
   }
}
