package com.welroro.greendroid.activities;

import com.ali.fixHelper;

import rx.functions.Action0;

/**
 * Callback with no arguments, bound to the activity that created it.
 */
class LoginActivity$7 implements Action0 {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6358, 1});
   }

   LoginActivity$7(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public native void call();
}
