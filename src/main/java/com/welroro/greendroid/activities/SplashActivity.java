/*
 * Splash screen that readies the bundled executables and picks the next screen. onCreate starts
 * the crash check (SplashActivity$4 on io, handled by SplashActivity$3). init then copies the
 * executables from assets into the data directory on the calling thread and starts the profile
 * check (SplashActivity$2, SplashActivity$1). The two checks run concurrently.
 */
package com.welroro.greendroid.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.GreenDroidApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {
    static {
        fixHelper.fixfunc(new int[]{967, 968, 969, 970, 971});
    }

    /**
     * Bridge that lets SplashActivity$5 call the private reset.
     */
    static void access$000(SplashActivity activity) {
        activity.reset();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashRecovery();
        init();
    }

    private void crashRecovery() {
        Observable.create(new SplashActivity$4(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashActivity$3(this));
    }

    private void init() {
        copyAssets(getApplicationInfo().dataDir);
        Observable.create(new SplashActivity$2(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashActivity$1(this));
    }

    // A start flag left set with no service running in this process means the last run died: stop its processes.
    private void reset() {
        reset(this);
    }

    static void reset(Context context) {
        for (String name : MainActivity.EXECUTABLES) {
            try {
                // pkill -f matches full command lines against the executable's absolute path, and
                // waitFor blocks until that pkill ends; a failure for one name is logged and the
                // loop goes on.
                Runtime.getRuntime().exec(new String[]{"pkill", "-f", context.getApplicationInfo().dataDir + "/" + name}).waitFor();
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        // Cleared even when some kills failed.
        GreenDroidApp.getInstance().setServiceStarted(false);
    }

    private void copyAssets(String path) {
        copyAssets(this, path);
    }

    static void copyAssets(Context context, String path) {
        for (String name : MainActivity.EXECUTABLES) {
            File file = new File(path, name);
            // Each asset overwrites any existing file of the same name; an IOException is logged
            // and the next name still runs.
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            } catch (IOException e) {
                LogUtils.d(e);
            }
            // Runs even after a failed copy, on whatever file is there.
            file.setExecutable(true);
        }
    }
}
