package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Long-click counterpart. Returning true from onLongClick tells Android the event is consumed.
 */
class PositionLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter outer;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9647, 1});
    }

    PositionLongClickListener(ChatMessageAdapter adapter, int pos) {
        this.outer = adapter;
        this.position = pos;
    }

    @Override
    public native boolean onLongClick(View v);

}
