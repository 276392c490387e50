package com.welroro.greendroid.services;

import android.net.LocalSocket;

import com.ali.fixHelper;

class TrafficStatusClient implements Runnable {
    final TrafficStatusThread statusThread;
    final LocalSocket socket;

    // binds the natively implemented methods of this class
    static {
        fixHelper.fixfunc(new int[]{11858, 1});
    }

    /**
     * Pairs one LocalSocket with its status thread; both fields are fixed at construction.
     */
    TrafficStatusClient(TrafficStatusThread statusThread, LocalSocket socket) {
        this.statusThread = statusThread;
        this.socket = socket;
    }

    @Override
    public native void run();
}
