/*
 * Opens a window shrunk to one pixel in the top-left corner. It stores itself in the static
 * GreenDroidApp.mLockScreenActivity field and clears that field when destroyed.
 */
package com.welroro.greendroid.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.welroro.greendroid.GreenDroidApp;

/**
 * A one-pixel activity held while the screen is locked, so the app keeps a foreground activity.
 */
public class KeepLiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // A 1x1 window anchored at 0,0 with start-top gravity keeps the activity practically
        // invisible.
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        GreenDroidApp.mLockScreenActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here, so a newer instance registered in the
        // meantime is not wiped.
        if (GreenDroidApp.mLockScreenActivity == this) GreenDroidApp.mLockScreenActivity = null;
        super.onDestroy();
    }
}
