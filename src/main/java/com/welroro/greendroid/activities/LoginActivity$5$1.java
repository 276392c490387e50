package com.welroro.greendroid.activities;

import com.ali.fixHelper;

/**
 * Runnable bound to the LoginActivity$5 subscriber that created it. The progress ends.
 */
class LoginActivity$5$1 implements Runnable {
   final LoginActivity$5 this$1;

   static {
      fixHelper.fixfunc(new int[]{8127, 1});
   }

   LoginActivity$5$1(LoginActivity$5 subscriber) {
      this.this$1 = subscriber;
   }

   @Override
   public void run() {
      LoginActivity.access$400(this$1.this$0).dismiss();
   }
}
