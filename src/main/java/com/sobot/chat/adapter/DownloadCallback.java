/*
 * Receives download events for a fetch started by ResendClickListener and shows them on every row
 * that has the listener's address. Progress updates the stored percentage; success marks the file
 * done and plays it if it is a voice; an error marks it failed and shows a toast.
 */
package com.sobot.chat.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.utils.CustomToast;
import com.sobot.chat.utils.FileDownloadUtil;
import com.sobot.chat.utils.ResourceUtils;

import java.io.File;

class DownloadCallback implements FileDownloadUtil.DownloadListener {
    final ResendClickListener outer;
    final int position;
    final int duration;
    final AnimationDrawable animation;

    static {
        fixHelper.fixfunc(new int[]{9462, 9463, 9464});
    }

    DownloadCallback(ResendClickListener outer, int pos, int duration,
                     AnimationDrawable animation) {
        this.outer = outer;
        this.position = pos;
        this.duration = duration;
        this.animation = animation;
    }

    @Override
    public void onProgress(int progress) {
        // progress is already a percentage, so it is passed with length 100 and stays unchanged:
        // 40 gives 40 * 100 / 100 = 40.
        outer.outer.updateProgress(outer.url, progress, 100);
    }

    /**
     * A fetched voice (the one with an animation) plays at once.
     */
    @Override
    public void onSuccess(File file) {
        outer.outer.setFileStatus(outer.url, ZhiChiMessageBase.DONE, outer.name);
        // The animation is null when the icon's drawable is not an AnimationDrawable, as on file
        // rows, so only voices start playing.
        if (animation != null) {
            outer.outer.startVoiceAnimation(position, duration, file.getPath(), animation, outer.holder.voiceIcon);
        }
    }

    @Override
    public void onError(Exception e, String msg, int code) {
        outer.outer.setFileStatus(outer.url, ZhiChiMessageBase.FAILED, outer.name);
        CustomToast.show(outer.outer.context, ResourceUtils.getResString(outer.outer.context, "sobot_download_failed"));
    }

}
