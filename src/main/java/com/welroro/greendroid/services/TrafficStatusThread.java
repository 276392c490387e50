package com.welroro.greendroid.services;

import android.content.Context;
import android.net.LocalServerSocket;

import com.ali.fixHelper;

import java.util.concurrent.atomic.AtomicBoolean;

class TrafficStatusThread extends Thread {
    private final String PATH;
    private final CallBack callBack;
    private LocalServerSocket serverSocket;
    private int errCode;
    private AtomicBoolean isRunning;

    // binds the natively implemented methods of this class
    static {
        fixHelper.fixfunc(new int[]{12420, 12421, 12422});
    }

    //过程回调
    interface CallBack {
        void apply(int errCode);
    }

    //初始化路径
    TrafficStatusThread(Context context, CallBack callBack) {
        // The data directory plus /status_path, kept apart from the monitor's /stat_path socket.
        PATH = context.getApplicationInfo().dataDir + "/status_path";
        this.callBack = callBack;
        // Starts true; AtomicBoolean lets one thread change it while another reads it, without
        // locking.
        isRunning = new AtomicBoolean(true);
    }

    @Override
    public native void run();

    native void stopThread();

    private native void closeServerSocket();
}
