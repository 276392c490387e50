/*
 * Timer task that posts owner.reset to the main looper, so reset runs on the main thread rather
 * than on the Timer's own background thread.
 */
package com.sobot.chat.adapter;

import android.os.Handler;
import android.os.Looper;

import com.ali.fixHelper;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

    final int delay;
    final ChatMessageAdapter owner;

    static {
        fixHelper.fixfunc(new int[]{9246, 1});
    }

    RefreshTimerTask(ChatMessageAdapter owner, int delay) {
        this.owner = owner;
        this.delay = delay;
    }

    /**
     * Stops a voice that has outrun its length by delay ms.
     */
    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(owner::reset);
    }
}
