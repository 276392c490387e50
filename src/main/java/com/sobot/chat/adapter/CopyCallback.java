package com.sobot.chat.adapter;

import com.ali.fixHelper;

class CopyCallback implements ChatMessageAdapter.Callback {
    final ChatMessageAdapter outer;
    final String path;
    final String name;
    final boolean isOwn;

    static {
        fixHelper.fixfunc(new int[]{9613, 1});
    }

    /**
     * Stores content in path and type in name. isOwn is kept exactly as passed.
     */
    CopyCallback(ChatMessageAdapter adapter, String content, String type, boolean isOwn) {
        this.outer = adapter;
        this.path = content;
        this.name = type;
        this.isOwn = isOwn;
    }

    @Override
    public native void execute();

}
