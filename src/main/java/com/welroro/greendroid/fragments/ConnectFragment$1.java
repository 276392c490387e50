package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that reaches the fragment only through this$0.
 */
class ConnectFragment$1 implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{8169, 1});
    }

    ConnectFragment$1(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void onClick(View view);

    final ConnectFragment this$0;
}
