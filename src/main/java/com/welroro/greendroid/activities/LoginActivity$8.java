package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.model.UserLogoutRecord;

import java.util.Comparator;

/**
 * Orders UserLogoutRecord entries. compare must give a negative, zero or positive result
 * consistently, or sorting can fail. Newest logout first.
 */
class LoginActivity$8 implements Comparator<UserLogoutRecord> {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6337, 6338});
   }

   LoginActivity$8(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public int compare(UserLogoutRecord first, UserLogoutRecord second) {
      return Long.compare(second.logoutTime, first.logoutTime);
   }
}
