package com.sobot.chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;

import java.io.File;

class AudioClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final ChatMessageAdapter.VoiceViewHolder holder;
    final String url;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9567, 1});
    }

    /**
     * The holder and position are fixed at construction, so ListView
     * may have recycled the holder for another row by click time.
     */
    AudioClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder, int pos, String url) {
        this.outer = adapter;
        this.holder = holder;
        this.position = pos;
        this.url = url;
    }

    /**
     * A received voice plays from its cached file, fetched first when not there yet.
     */
    @Override
    public void onClick(View v) {
        ZhiChiMessageBase m = (ZhiChiMessageBase) outer.getItem(position);
        if (new File(m.localPath).exists()) {
            outer.startVoiceAnimation(position, m.duration, m.localPath, (AnimationDrawable) holder.voiceIcon.getDrawable(), holder.voiceIcon);
        } else {
            new ResendClickListener(outer, holder, url, m.fileName, m.localPath, position).onClick(v);
        }
    }

}
