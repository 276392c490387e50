/*
 * Downloads a URL into a local file on a new worker thread and reports progress, success or
 * failure through a three-method listener. The worker copies the stream in 8 KB chunks and posts a
 * progress event only when the whole percent changes. On any exception it deletes the partial file
 * and reports the HTTP status it saw. A Handler on the main looper delivers every callback, so
 * listeners run on the UI thread.
 */
package com.sobot.chat.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadUtil {

    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Exception e, String msg, int code);
    }

    /**
     * Fetches url into file on a thread of its own; the listener hears on the main thread, progress in
     * percent.
     */
    public static void download(final String url, final File file, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Stays -1 when the connection is not HTTP or fails before a status is read; onError
            // receives this value.
            int code = -1;
            try {
                URLConnection connection = new URL(url).openConnection();
                if (connection instanceof HttpURLConnection) {
                    code = ((HttpURLConnection) connection).getResponseCode();
                }
                long length = connection.getContentLength(), done = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n, last = -1;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        // An unknown length (-1) keeps percent at 0. With 20000 bytes, the first
                        // 8192 give 8192*100/20000 = 40.
                        final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        if (percent != last) {
                            last = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                main.post(() -> listener.onSuccess(file));
            } catch (Exception e) {
                // An HTTP error status makes getInputStream throw, so that case also ends here,
                // with code already set.
                file.delete();
                final int status = code;
                main.post(() -> listener.onError(e, e.toString(), status));
            }
        }).start();
    }
}
