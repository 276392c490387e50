package com.welroro.greendroid.activities;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds its activity for as long as the listener lives. The back arrow.
 */
class LoginActivity$4 implements View.OnClickListener {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6416, 1});
   }

   LoginActivity$4(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      this$0.onBackPressed();
   }
}
