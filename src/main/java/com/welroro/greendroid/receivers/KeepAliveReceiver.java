package com.welroro.greendroid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.activities.KeepLiveActivity;

//连接保存
public class KeepAliveReceiver extends BroadcastReceiver {
    static {
        fixHelper.fixfunc(new int[]{9947, 1});
    }

    /**
     * Screen off opens the one-pixel KeepLiveActivity, so the app keeps a foreground activity while
     * locked; any other action closes it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            context.startActivity(new Intent(context, KeepLiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (GreenDroidApp.mLockScreenActivity != null) {
            GreenDroidApp.mLockScreenActivity.finish();
        }
    }
}
