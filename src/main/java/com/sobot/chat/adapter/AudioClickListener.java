package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

class AudioClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final ChatMessageAdapter.VoiceViewHolder holder;
    final String text;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9567, 1});
    }

    /**
     * contentUrl is stored in text. The holder and position are fixed at construction, so ListView
     * may have recycled the holder for another row by click time.
     */
    AudioClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder, int pos, String contentUrl) {
        this.outer = adapter;
        this.holder = holder;
        this.position = pos;
        this.text = contentUrl;
    }

    @Override
    public native void onClick(View v);

}
