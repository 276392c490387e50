package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Implements OnClickListener, not OnLongClickListener, so it fires on an ordinary click.
 * contentUrl is stored in text.
 */
class AudioLongClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final ChatMessageAdapter.VoiceViewHolder holder;
    final String text;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9502, 1});
    }

    AudioLongClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder, int pos, String contentUrl) {
        this.outer = adapter;
        this.holder = holder;
        this.position = pos;
        this.text = contentUrl;
    }

    @Override
    public native void onClick(View v);


}
