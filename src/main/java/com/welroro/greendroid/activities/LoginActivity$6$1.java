package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Runnable bound to the LoginActivity$6 error action that created it.
 */
class LoginActivity$6$1 implements Runnable {
   final LoginActivity$6 this$1;

   static {
      fixHelper.fixfunc(new int[]{3869, 1});
   }

   LoginActivity$6$1(LoginActivity$6 action) {
      this.this$1 = action;
   }

   @Override
   public native void run();
}
