/*
 * Listens on a local socket at status_path in the app's data directory and serves each connection
 * on its own TrafficStatusClient thread. That client hands the reported code to the CallBack given
 * at construction. stopThread clears the running flag and closes the server socket. The accept
 * loop checks the flag only after each connection.
 */
package com.welroro.greendroid.services;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

class TrafficStatusThread extends Thread {
    private final String PATH;
    final CallBack callBack;
    private LocalServerSocket serverSocket;
    /**
     * Holds the last code written by a client thread.
     */
    int errCode;
    private AtomicBoolean isRunning;

    static {
        fixHelper.fixfunc(new int[]{12420, 12421, 12422});
    }

    //过程回调
    interface CallBack {
        /**
         * Called once per report, on that report's client thread.
         */
        void apply(int errCode);
    }

    //初始化路径
    TrafficStatusThread(Context context, CallBack callBack) {
        PATH = context.getApplicationInfo().dataDir + "/status_path";
        this.callBack = callBack;
        isRunning = new AtomicBoolean(true);
    }

    @Override
    public void run() {
        try {
            // If listen throws, run ends before any connection is accepted.
            serverSocket = GreenVpnThread.listen(PATH);
            while (isRunning.get()) {
                LocalSocket socket = serverSocket.accept();
                new Thread(new TrafficStatusClient(this, socket)).start();
            }
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }

    void stopThread() {
        // The flag is cleared before the socket closes, so the loop does not go round again.
        isRunning.set(false);
        closeServerSocket();
    }

    private void closeServerSocket() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            LogUtils.d(e);
        }
        // Setting the field to null makes a repeated stopThread skip the close.
        serverSocket = null;
    }
}
