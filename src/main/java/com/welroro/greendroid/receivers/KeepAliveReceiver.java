package com.welroro.greendroid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

//连接保存
public class KeepAliveReceiver extends BroadcastReceiver {
    // binds the natively implemented methods of this class
    static {
        fixHelper.fixfunc(new int[]{9947, 1});
    }

    /**
     * All receive handling is native; this class holds no Java state.
     */
    @Override
    public native void onReceive(Context context, Intent intent);
}
