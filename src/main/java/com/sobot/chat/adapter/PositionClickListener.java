package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * The position is fixed at construction. Inserting or removing messages before the click shifts
 * which item it refers to.
 */
class PositionClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9745, 1});
    }

    PositionClickListener(ChatMessageAdapter adapter, int pos) {
        this.outer = adapter;
        this.position = pos;
    }

    @Override
    public native void onClick(View v);
}
