package com.welroro.greendroid.activities;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import rx.functions.Action0;

/**
 * Callback with no arguments, bound to the activity that created it. Runs on subscribe, on the main
 * thread: the progress overlay.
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
   public void call() {
      LoginActivity.access$402(this$0, KProgressHUD.create(this$0).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
              .setLabel(this$0.getString(R.string.acc_logining)).show());
   }
}
