/*
 * Error hook on the login call: it logs the failure and posts a network-error toast to the main
 * thread. It runs before the subscriber's onError, which dismisses the overlay.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import rx.functions.Action1;

class LoginActivity$6 implements Action1<Throwable> {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6454, 6455});
   }

   LoginActivity$6(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void call(Throwable throwable) {
      LogUtils.d(throwable);
      this$0.runOnUiThread(new LoginActivity$6$1(this));
   }
}
