package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

/**
 * Runnable that carries the RegisterResp given at construction along with its subscriber; neither
 * can change after that.
 */
class LoginActivity$5$3 implements Runnable {
   final LoginActivity$5 this$1;
   final RegisterResp val$registerResp;

   static {
      fixHelper.fixfunc(new int[]{8061, 1});
   }

   LoginActivity$5$3(LoginActivity$5 subscriber, RegisterResp registerResp) {
      this.this$1 = subscriber;
      this.val$registerResp = registerResp;
   }

   @Override
   public native void run();
}
