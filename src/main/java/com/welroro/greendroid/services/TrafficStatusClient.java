/*
 * Handles one connection accepted by TrafficStatusThread. It reads a four-byte code, stores it as
 * the thread's last errCode, runs the callback with it and acknowledges with a zero byte. The
 * socket is closed on every path.
 */
package com.welroro.greendroid.services;

import android.net.LocalSocket;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

class TrafficStatusClient implements Runnable {
    final TrafficStatusThread statusThread;
    final LocalSocket socket;

    static {
        fixHelper.fixfunc(new int[]{11858, 1});
    }

    TrafficStatusClient(TrafficStatusThread statusThread, LocalSocket socket) {
        this.statusThread = statusThread;
        this.socket = socket;
    }

    /** Reads one report, the delay or error code (a little-endian int), hands it on and answers 0. */
    @Override
    public void run() {
        try (LocalSocket s = socket) {
            // readInt is big-endian, so reverseBytes recovers the little-endian value. Example:
            // bytes 01 00 00 00 read as 16777216 and reverse to 1.
            int code = Integer.reverseBytes(new DataInputStream(s.getInputStream()).readInt());
            statusThread.errCode = code;
            // The callback runs on this per-connection thread, not on the listener thread.
            statusThread.callBack.apply(code);
            s.getOutputStream().write(0);
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }
}
