package com.welroro.greendroid.activities;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds its activity for as long as the listener lives. The login button.
 */
class LoginActivity$1 implements View.OnClickListener {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6565, 1});
   }

   LoginActivity$1(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      LoginActivity.access$000(this$0);
   }
}
