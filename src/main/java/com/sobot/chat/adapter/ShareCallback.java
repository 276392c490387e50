package com.sobot.chat.adapter;

import android.content.Intent;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;

class ShareCallback implements ChatMessageAdapter.Callback {
    final ChatMessageAdapter outer;
    final int position;
    final String path;
    final String name;

    static {
        fixHelper.fixfunc(new int[]{9664, 1});
    }

    /**
     * The position is fixed when the callback is created.
     */
    ShareCallback(ChatMessageAdapter adapter, int pos, String path, String name) {
        this.outer = adapter;
        this.position = pos;
        this.path = path;
        this.name = name;
    }

    /**
     * Sends a failed picture again: path is its file, name its file name.
     */
    @Override
    public void execute() {
        ZhiChiMessageBase m = (ZhiChiMessageBase) outer.getItem(position);
        m.sendStatus = ZhiChiMessageBase.BUSY;
        m.progress = 0;
        outer.updateMessage(position, m);
        outer.context.sendBroadcast(new Intent(ChatMessageAdapter.ACTION_SEND).putExtra("msgId", m.msgId)
                .putExtra("path", path).putExtra("fileName", name).putExtra("msgType", m.msgType));
    }

}
