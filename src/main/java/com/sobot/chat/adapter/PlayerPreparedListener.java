/*
 * Starts playback once the adapter's MediaPlayer, prepared asynchronously by playVoiceAnimation,
 * reports that it is ready.
 */
package com.sobot.chat.adapter;

import android.media.MediaPlayer;

import com.ali.fixHelper;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final ChatMessageAdapter outer;

    static {
        fixHelper.fixfunc(new int[]{9472, 1});
    }

    PlayerPreparedListener(ChatMessageAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

}
