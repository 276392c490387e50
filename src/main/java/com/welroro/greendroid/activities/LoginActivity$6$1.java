/*
 * Shows the generic network-error toast. LoginActivity$6 posts it because the error it reports may
 * arrive on a background thread.
 */
package com.welroro.greendroid.activities;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

class LoginActivity$6$1 implements Runnable {
   final LoginActivity$6 this$1;

   static {
      fixHelper.fixfunc(new int[]{3869, 1});
   }

   LoginActivity$6$1(LoginActivity$6 action) {
      this.this$1 = action;
   }

   @Override
   public void run() {
      Toast.makeText(this$1.this$0, R.string.acc_net_error, Toast.LENGTH_SHORT).show();
   }
}
