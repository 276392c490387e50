package com.welroro.greendroid.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ali.fixHelper;

public class SplashActivity extends AppCompatActivity {
    static {
        // Runs once at class load, ahead of every method call on this class.
        fixHelper.fixfunc(new int[]{967, 968, 969, 970, 971});
    }

    /**
     * Static bridge so nested classes can reach the private reset().
     */
    static void access$000(SplashActivity activity) {
        activity.reset();
    }

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    private native void crashRecovery();

    private native void init();

    private native void reset();

    private native void copyAssets(String path);
}
