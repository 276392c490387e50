/*
 * Fetches a voice or file into its local path when its icon is tapped, either directly or after a
 * received voice's file is found missing. It marks the rows as busy, starts the download with CJK
 * characters encoded, and passes the events to DownloadCallback.
 */
package com.sobot.chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.utils.FileDownloadUtil;

import java.io.File;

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
     * name is the file's name, path the local file it is fetched into.
     */
    ResendClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder,
                        String url, String name, String path, int pos) {
        this.outer = adapter;
        this.holder = holder;
        this.url = url;
        this.name = name;
        this.path = path;
        this.position = pos;
    }

    /**
     * Fetches the voice or file at url into path, the row showing its progress.
     */
    @Override
    public void onClick(View v) {
        Drawable icon = holder.voiceIcon.getDrawable();
        // The animation is null for icons without a frame animation, so DownloadCallback skips
        // playback for those.
        AnimationDrawable animation = icon instanceof AnimationDrawable ? (AnimationDrawable) icon : null;
        // Marking the rows busy first shows the progress bar before any bytes arrive, and stores
        // the name.
        outer.setFileStatus(url, ZhiChiMessageBase.BUSY, name);
        // The voice's duration is read at click time, from the message now at this position.
        FileDownloadUtil.download(ChatMessageAdapter.encodeChineseChars(url), new File(path),
                new DownloadCallback(this, position, ((ZhiChiMessageBase) outer.getItem(position)).duration, animation));
    }
}
