package com.welroro.greendroid.services;

import android.content.Context;
import android.net.LocalServerSocket;

import com.ali.fixHelper;

public class TrafficMonitorThread extends Thread {
    volatile LocalServerSocket serverSocket;
    /**
     * volatile so a write from one thread is seen by another without locking.
     */
    volatile boolean isRunning = true;

    final String PATH;

    // binds the natively implemented methods of this class
    static {
        fixHelper.fixfunc(new int[]{7218, 7219, 7220});
    }

    public TrafficMonitorThread(Context context) {
        // The data directory plus /stat_path, kept apart from TrafficStatusThread's /status_path.
        PATH = context.getApplicationInfo().dataDir + "/stat_path";
    }

    @Override
    public native void run();

    //停止线程
    native void stopThread();

    native void closeServerSocket();
}
