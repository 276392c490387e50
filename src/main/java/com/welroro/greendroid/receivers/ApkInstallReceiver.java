/*
 * When the download manager reports a finished download, looks up that download's file URI by its
 * id. It then broadcasts the app's CLOSE action and opens the file with the package-archive MIME
 * type, so the system installer handles it. If no file URI is found for the id, the URI is null,
 * and only an error is logged.
 */
package com.welroro.greendroid.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ali.fixHelper;

public  class ApkInstallReceiver extends BroadcastReceiver {
    static {
        fixHelper.fixfunc(new int[]{4035, 1});
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            installApk(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        }
    }

    private static void installApk(Context context, long downloadApkId) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        DownloadManager dManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        Uri downloadFileUri = dManager.getUriForDownloadedFile(downloadApkId);
        if (downloadFileUri != null) {
            Log.d("DownloadManager", downloadFileUri.toString());
            // CLOSE is sent before the installer starts, so that whatever listens for it can shut
            // down first.
            context.sendBroadcast(new Intent("com.welroro.greendroid.CLOSE"));
            install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            // NEW_TASK is required because a receiver's context is not an activity, and
            // startActivity would fail without it.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        } else {
            Log.e("DownloadManager", "下载失败");
        }
    }
}
