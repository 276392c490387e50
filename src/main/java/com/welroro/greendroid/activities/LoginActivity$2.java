package com.welroro.greendroid.activities;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds its activity for as long as the listener lives. Clears the name.
 */
class LoginActivity$2 implements View.OnClickListener {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6544, 1});
   }

   LoginActivity$2(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      LoginActivity.access$100(this$0).setText("");
   }
}
