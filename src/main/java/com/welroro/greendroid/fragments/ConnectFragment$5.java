/*
 * Decides whether to ask for a rating after this connection. It reads the config flag and list
 * from TinyDB and the connection count from the active profile, and emits the app's PackageInfo
 * only when both agree; otherwise it completes empty.
 */
package com.welroro.greendroid.fragments;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.utils.TinyDB;

import rx.Observable;
import rx.Subscriber;

class ConnectFragment$5 implements Observable.OnSubscribe {

    static {
        fixHelper.fixfunc(new int[]{8068, 8069});
    }

    ConnectFragment$5(ConnectFragment connectfragment) {
        super();
        this.this$0 = connectfragment;
    }

    @Override
    public void call(Object subscriber) {
        call((Subscriber<? super PackageInfo>) subscriber);
    }

    public void call(Subscriber<? super PackageInfo> subscriber) {
        Context context = GreenDroidApp.getInstance();
        TinyDB db = TinyDB.get(context);
        // Already increased for this connection by ConnectFragment$8 before this check runs.
        long times = GreenDroidApp.getInstance().profileManager.getActivedProfile().useTimes;
        // The app config says whether to ask, and after which numbers of connections.
        if (db.getBoolean("dialog_rate_show", false) && db.getListInt("times_dialog_rate_show").contains((int) times)) {
            try {
                subscriber.onNext(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
            } catch (PackageManager.NameNotFoundException e) {
                // Returning here keeps onCompleted from following onError, which a stream may not
                // do.
                subscriber.onError(e);
                return;
            }
        }
        subscriber.onCompleted();
    }

    final ConnectFragment this$0;
}
