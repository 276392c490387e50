package com.welroro.greendroid.activities;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch listener tied to one activity; returning true from onTouch consumes the event. A touch on
 * the name field closes the drop-down.
 */
class LoginActivity$3 implements View.OnTouchListener {
   final LoginActivity this$0;

   static {
      fixHelper.fixfunc(new int[]{6436, 1});
   }

   LoginActivity$3(LoginActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (LoginActivity.access$200(this$0)) LoginActivity.access$300(this$0, false);
      return false;
   }
}
