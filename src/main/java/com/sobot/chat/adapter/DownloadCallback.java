package com.sobot.chat.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.ali.fixHelper;
import com.sobot.chat.utils.FileDownloadUtil;

import java.io.File;

/**
 * Reports to the ResendClickListener that created it, not to the adapter. Progress, success and
 * error each arrive through their own callback.
 */
class DownloadCallback implements FileDownloadUtil.DownloadListener {
    final ResendClickListener outer;
    final int position;
    final int width;
    final AnimationDrawable animation;

    static {
        fixHelper.fixfunc(new int[]{9462, 9463, 9464});
    }

    DownloadCallback(ResendClickListener outer, int pos, int width,
                     AnimationDrawable animation) {
        this.outer = outer;
        this.position = pos;
        this.width = width;
        this.animation = animation;
    }

    @Override
    public native void onProgress(int progress);

    @Override
    public native void onSuccess(File file);

    @Override
    public native void onError(Exception e, String msg, int code);

}
