package com.welroro.greendroid.activities;

import android.view.View;

import com.ali.fixHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Click listener for one drop-down row. Its position is fixed at construction, so the listener
 * stays tied to that row index. The picked record goes to LoginActivity.onClickItemEvent.
 */
class LoginActivity$DropDownAdapter$1 implements View.OnClickListener {
   final LoginActivity.DropDownAdapter this$0;
   final int val$position;

   static {
      fixHelper.fixfunc(new int[]{4388, 1});
   }

   LoginActivity$DropDownAdapter$1(LoginActivity.DropDownAdapter adapter, int position) {
      this.this$0 = adapter;
      this.val$position = position;
   }

   @Override
   public void onClick(View view) {
      EventBus.getDefault().post(this$0.list.get(val$position));
   }
}
