/*
 * Runs a Unix-domain server on a file in the app's data folder. For each connection it takes the
 * file descriptor passed with the request, asks the VPN service to protect that socket and answers
 * with one status byte. Connections are handled one at a time on this thread. stopThread ends the
 * loop by clearing the running flag and closing the server socket, which unblocks accept.
 */
package com.welroro.greendroid.services;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.ParcelFileDescriptor;
import android.system.Os;

import com.apkfuns.logutils.LogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Serves protect_path: ss-local hands each socket it opens here, and the VPN protects it from the
 * tunnel (answer 0) or cannot (1).
 */
public class GreenVpnThread extends Thread {
    private final GreenVpnService service;
    private volatile LocalServerSocket serverSocket;
    private volatile boolean isRunning = true;

    GreenVpnThread(GreenVpnService service) {
        this.service = service;
    }

    /** A server socket on the file path, as the processes reach it. */
    static LocalServerSocket listen(String path) throws IOException {
        // Removes a socket file left by an earlier run, because bind fails if the path already
        // exists.
        new File(path).delete();
        LocalSocket socket = new LocalSocket();
        socket.bind(new LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM));
        return new LocalServerSocket(socket.getFileDescriptor());
    }

    @Override
    public void run() {
        try {
            serverSocket = listen(service.getApplicationInfo().dataDir + "/protect_path");
            while (isRunning) {
                try (LocalSocket socket = serverSocket.accept()) {
                    // The descriptor arrives as ancillary data attached to this byte, so one byte
                    // must be read before getAncillaryFileDescriptors returns it.
                    socket.getInputStream().read();
                    FileDescriptor[] fds = socket.getAncillaryFileDescriptors();
                    boolean ok = false;
                    if (fds != null && fds.length > 0) {
                        // protect works on a duplicate that its ParcelFileDescriptor closes. The
                        // received descriptor is closed separately below, so neither copy stays
                        // open.
                        try (ParcelFileDescriptor fd = ParcelFileDescriptor.dup(fds[0])) {
                            ok = service.protect(fd.getFd());
                        }
                        Os.close(fds[0]);
                    }
                    // One byte goes back: 0 when protect succeeded, 1 when it failed or no
                    // descriptor came.
                    socket.getOutputStream().write(ok ? 0 : 1);
                } catch (Exception e) {
                    // A failure with one client is logged, and the loop goes on to the next
                    // accept.
                    LogUtils.d(e);
                }
            }
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }

    void stopThread() {
        isRunning = false;
        try {
            // Closing makes a blocked accept throw. The inner catch logs it, and the while test
            // then sees isRunning false and exits.
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            LogUtils.d(e);
        }
    }
}
