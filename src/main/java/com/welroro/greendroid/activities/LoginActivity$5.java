package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.model.RegisterResp;

import rx.Subscriber;

/**
 * Subscriber for a RegisterResp stream that keeps the activity and the RegisterInfo it was built
 * for. Under the Rx contract, onCompleted and onError are terminal and only one of them is called.
 */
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
   public native void onCompleted();

   @Override
   public native void onError(Throwable e);

   @Override
   public native void onNext(RegisterResp resp);
}
