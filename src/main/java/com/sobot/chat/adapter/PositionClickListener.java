/*
 * Removes the message at a fixed list position when a hint's close image is tapped.
 */
package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;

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

    /**
     * Closes (removes) a hint.
     */
    @Override
    public void onClick(View v) {
        // The position is the one bound in getView; the message found there is removed and the
        // list redraws.
        outer.removeMessage((ZhiChiMessageBase) outer.getItem(position));
    }
}
