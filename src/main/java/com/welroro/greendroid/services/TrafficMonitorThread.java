/*
 * Listens on a local socket at stat_path in the app's data directory and starts one
 * TrafficMonitorClient thread for each accepted connection. That client reports the totals to the
 * service. stopThread clears the running flag and closes the server socket. The loop checks the
 * flag only between accepted connections.
 */
package com.welroro.greendroid.services;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import java.io.IOException;

public class TrafficMonitorThread extends Thread {
    /**
     * Volatile because stopThread and closeServerSocket run on a thread other than run.
     */
    volatile LocalServerSocket serverSocket;
    volatile boolean isRunning = true;

    final String PATH;
    final GreenVpnService service;
    /** The totals of the last report. */
    long txTotal, rxTotal;

    static {
        fixHelper.fixfunc(new int[]{7218, 7219, 7220});
    }

    public TrafficMonitorThread(GreenVpnService service) {
        PATH = service.getApplicationInfo().dataDir + "/stat_path";
        this.service = service;
    }

    @Override
    public void run() {
        try {
            // If listen throws, run ends at once, and no connection is ever served.
            serverSocket = GreenVpnThread.listen(PATH);
            while (isRunning) {
                LocalSocket socket = serverSocket.accept();
                new Thread(new TrafficMonitorClient(this, socket)).start();
            }
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }

    //停止线程
    void stopThread() {
        isRunning = false;
        closeServerSocket();
    }

    void closeServerSocket() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            LogUtils.d(e);
        }
        // Setting the field to null makes a repeated close a no-op.
        serverSocket = null;
    }
}
