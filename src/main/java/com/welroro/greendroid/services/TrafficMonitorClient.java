/*
 * Handles one connection accepted by TrafficMonitorThread. It reads a fixed 16-byte traffic
 * report, passes the two totals to the service and acknowledges with a single zero byte.
 * Try-with-resources closes the socket on every path, and a short read or a write error is only
 * logged.
 */
package com.welroro.greendroid.services;

import android.net.LocalSocket;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class TrafficMonitorClient implements Runnable {
    final TrafficMonitorThread monitor;
    final LocalSocket socket;

    static {
        fixHelper.fixfunc(new int[]{8780, 1});
    }

    TrafficMonitorClient(TrafficMonitorThread monitor, LocalSocket socket) {
        this.monitor = monitor;
        this.socket = socket;
    }

    /** Reads one report, the sent and received byte totals (two little-endian longs), and answers 0. */
    @Override
    public void run() {
        try (LocalSocket s = socket) {
            byte[] buf = new byte[16];
            // readFully blocks until all 16 bytes arrive, or throws EOFException if the peer
            // closes early, so a partial report is never applied.
            new DataInputStream(s.getInputStream()).readFully(buf);
            // Example: first eight bytes 00 04 00 00 00 00 00 00 read little-endian as 0x400,
            // which is 1024 bytes sent.
            ByteBuffer stat = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
            monitor.service.updateTrafficTotal(stat.getLong(0), stat.getLong(8));
            s.getOutputStream().write(0);
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }
}
