package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.rey.material.widget.Switch;

/**
 * Switch listener. ConnectFragment$9$1, $9$2 and $9$3 are each constructed with it.
 */
class ConnectFragment$9 implements Switch.OnCheckedChangeListener {

    static {
        fixHelper.fixfunc(new int[]{8014, 1});
    }

    ConnectFragment$9(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public native void onCheckedChanged(Switch view, boolean checked);

    final ConnectFragment this$0;
}
