package com.sobot.chat.utils;

import java.io.File;

public class FileDownloadUtil {

    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Exception e, String msg, int code);
    }
}
