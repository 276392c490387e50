package com.sobot.chat.adapter;

import com.ali.fixHelper;

class ShareCallback implements ChatMessageAdapter.Callback {
    final ChatMessageAdapter outer;
    final int position;
    final String path;
    final String name;

    static {
        fixHelper.fixfunc(new int[]{9664, 1});
    }

    /**
     * Stores url in path and shareUrl in name. The position is fixed when the callback is created.
     */
    ShareCallback(ChatMessageAdapter adapter, int pos, String url, String shareUrl) {
        this.outer = adapter;
        this.position = pos;
        this.path = url;
        this.name = shareUrl;
    }

    @Override
    public native void execute();

}
