package com.sobot.chat.adapter;

import com.ali.fixHelper;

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
     * Fields do not follow the parameter names. id holds type, type holds status, and content is
     * stored as given.
     */
    SendCallback(ChatMessageAdapter adapter, int pos, String type,
                 String content, String status) {
        this.outer = adapter;
        this.position = pos;
        this.id = type;
        this.content = content;
        this.type = status;
    }

    @Override
    public native void execute();

}
