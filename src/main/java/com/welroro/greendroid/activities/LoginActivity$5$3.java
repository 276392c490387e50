/*
 * Applies one login response on the main thread. Status 0 opens MainActivity and closes the login
 * screen; any other status shows the server's info text as a short toast.
 */
package com.welroro.greendroid.activities;

import android.content.Intent;
import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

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
   public void run() {
      LoginActivity activity = this$1.this$0;
      if (val$registerResp.status == 0) {
         // NEW_TASK with CLEAR_TASK clears the task's other activities, so Back from MainActivity
         // cannot return to this screen.
         activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
         activity.finish();
      } else {
         Toast.makeText(activity, val$registerResp.info, Toast.LENGTH_SHORT).show();
      }
   }
}
