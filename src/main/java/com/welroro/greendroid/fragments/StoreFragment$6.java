/*
 * Click handler for the sheet's cancel button. Like the close button, it only dismisses the sheet
 * dialog and leaves the captured event unused.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.events.PayItemEvent;

class StoreFragment$6 implements View.OnClickListener {

    final StoreFragment this$0;
    final PayItemEvent val$event;

    static {
        fixHelper.fixfunc(new int[]{3239, 1});
    }

    StoreFragment$6(StoreFragment this$0, PayItemEvent payItemEvent) {
        this.this$0 = this$0;
        this.val$event = payItemEvent;
    }

    public void onClick(View view) {
        StoreFragment.access$100(this$0).dismiss();
    }
}
