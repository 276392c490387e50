package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

class ResendClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final ChatMessageAdapter.VoiceViewHolder holder;
    final String url;
    final String name;
    final String path;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9527, 1});
    }

    /**
     * Arguments are stored crosswise: path goes into name and name goes into path. url and
     * position are stored as given.
     */
    ResendClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder,
                        String url, String path, String name, int pos) {
        this.outer = adapter;
        this.holder = holder;
        this.url = url;
        this.name = path;
        this.path = name;
        this.position = pos;
    }

    @Override
    public native void onClick(View v);
}
