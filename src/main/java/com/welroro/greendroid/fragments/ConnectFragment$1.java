/*
 * Turns a tap on the round connect button into a FabClickEvent on the default EventBus; the
 * fragment does not act on the tap itself, it only broadcasts it to subscribers.
 */
package com.welroro.greendroid.fragments;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.events.FabClickEvent;

import org.greenrobot.eventbus.EventBus;

class ConnectFragment$1 implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{8169, 1});
    }

    ConnectFragment$1(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new FabClickEvent());
    }

    /**
     * The fragment that installed this listener; onClick never reads it.
     */
    final ConnectFragment this$0;
}
