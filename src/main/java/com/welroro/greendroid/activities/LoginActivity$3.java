package com.welroro.greendroid.activities;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch listener tied to one activity; returning true from onTouch consumes the event.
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
   public native boolean onTouch(View view, MotionEvent event);
}
