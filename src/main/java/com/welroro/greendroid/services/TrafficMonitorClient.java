package com.welroro.greendroid.services;

import android.net.LocalSocket;

import com.ali.fixHelper;

class TrafficMonitorClient implements Runnable {
    final TrafficMonitorThread monitor;
    final LocalSocket socket;

    // binds the natively implemented methods of this class
    static {
        fixHelper.fixfunc(new int[]{8780, 1});
    }

    /**
     * Pairs one LocalSocket with the monitor that owns it; both fields are fixed at construction.
     */
    TrafficMonitorClient(TrafficMonitorThread monitor, LocalSocket socket) {
        this.monitor = monitor;
        this.socket = socket;
    }

    @Override
    public native void run();
}
