package com.sobot.chat.adapter;

import android.content.Intent;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;

class SendCallback implements ChatMessageAdapter.Callback {
    final ChatMessageAdapter outer;
    final int position;
    final String id;
    final String content;
    final String type;

    static {
        fixHelper.fixfunc(new int[]{9576, 1});
    }

    /**
     * id and type are the message's msgId and msgType; content is its text, or a voice's file.
     */
    SendCallback(ChatMessageAdapter adapter, int pos, String id,
                 String content, String type) {
        this.outer = adapter;
        this.position = pos;
        this.id = id;
        this.content = content;
        this.type = type;
    }

    /**
     * Marks the message as sending and asks the host to send it again.
     */
    @Override
    public void execute() {
        ZhiChiMessageBase m = (ZhiChiMessageBase) outer.getItem(position);
        m.sendStatus = ZhiChiMessageBase.BUSY;
        outer.updateMessage(position, m);
        outer.context.sendBroadcast(new Intent(ChatMessageAdapter.ACTION_SEND).putExtra("msgId", id)
                .putExtra("content", content).putExtra("msgType", type));
    }

}
