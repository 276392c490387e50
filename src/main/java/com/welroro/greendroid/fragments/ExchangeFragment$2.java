/*
 * Runs when the redeem request is subscribed to. It creates and shows a spinning progress HUD
 * labelled with the updating text and stores it in the fragment's hud field, which
 * ExchangeFragment$1 later dismisses.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.welroro.greendroid.R;

import rx.functions.Action0;

class ExchangeFragment$2 implements Action0 {
    final ExchangeFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1541, 1});
    }

    ExchangeFragment$2(ExchangeFragment fragment) {
        this.this$0 = fragment;
    }

    public void call() {
        ExchangeFragment.access$002(this$0, KProgressHUD.create(this$0.getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(this$0.getString(R.string.updating_text)).show());
    }
}
