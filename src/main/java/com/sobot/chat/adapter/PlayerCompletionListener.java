package com.sobot.chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.ali.fixHelper;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChatMessageAdapter outer;
    final int position;
    final AnimationDrawable animation;
    final int frame;
    final ImageView picture;

    static {
        fixHelper.fixfunc(new int[]{9371, 1});
    }

    /**
     * frame is the animation's frame shown once stopped. onCompletion fires when playback reaches the end of the source.
     * The ImageView and animation stay referenced until then.
     */
    PlayerCompletionListener(
            ChatMessageAdapter adapter, int pos, AnimationDrawable animation,
            int frame, ImageView image) {
        this.outer = adapter;
        this.position = pos;
        this.animation = animation;
        this.frame = frame;
        this.picture = image;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        animation.stop();
        animation.selectDrawable(frame);
        outer.reset();
    }

}
