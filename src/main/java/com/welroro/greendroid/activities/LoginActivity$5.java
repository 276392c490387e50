/*
 * Receives the login call's results, which may arrive off the main thread, and posts each UI step
 * to the activity's main thread. Both completion and error dismiss the progress overlay, and each
 * response is handed to LoginActivity$5$3.
 */
package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.utils.Utils;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.model.RegisterResp;

import rx.Subscriber;

class LoginActivity$5 extends Subscriber<RegisterResp> {
   final LoginActivity this$0;
   final RegisterInfo val$userInfo;

   static {
      fixHelper.fixfunc(new int[]{6466, 6467, 6468, 6469});
   }

   LoginActivity$5(LoginActivity activity, RegisterInfo userInfo) {
      this.this$0 = activity;
      this.val$userInfo = userInfo;
   }

   @Override
   public void onCompleted() {
      this$0.runOnUiThread(new LoginActivity$5$1(this));
   }

   @Override
   public void onError(Throwable e) {
      this$0.runOnUiThread(new LoginActivity$5$2(this));
   }

   @Override
   public void onNext(RegisterResp resp) {
      // Only a successful response (status 0) is saved, together with the password kept in
      // val$userInfo, before the UI step is posted.
      if (resp.status == 0) Utils.saveLogin(this$0, resp, val$userInfo.getUser_password());
      this$0.runOnUiThread(new LoginActivity$5$3(this, resp));
   }
}
