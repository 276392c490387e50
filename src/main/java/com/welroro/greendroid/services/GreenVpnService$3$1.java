/*
 * Subscriber at the end of the detector set up by startDetector; it receives one Boolean per tick
 * from $3$2. Each result is uploaded with the account, the host captured when the detector
 * started, the current host and the type of the active network. A failed test also starts
 * checkNetStatus with that network type.
 */
package com.welroro.greendroid.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welroro.greendroid.IGreenService;
import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.RestClient;

import rx.Subscriber;

class GreenVpnService$3$1 extends Subscriber {
    static {
        fixHelper.fixfunc(new int[]{3661, 3662, 3663, 3664});
    }

    final IGreenService.Stub this$1;
    final String val$originIP;
    final GreenVpnService this$0;

    GreenVpnService$3$1(IGreenService.Stub outer, GreenVpnService service, String originIP) {
        super();
        this.this$1 = outer;
        this$0 = service;
        val$originIP = originIP;
    }

    /** Reports the test's result; a failed test has the line checked (checkNetStatus). */
    public void onNext(Boolean lineWorks) {
        Profile p = this$0.profile;
        NetworkInfo net = ((ConnectivityManager) this$0.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network this is null, which makes checkNetStatus return at once.
        String type = net == null ? null : net.getTypeName();
        // val$originIP is the host at detector start and p.host is read now, so the two differ if
        // the line was switched in between. The result is sent as "1" or "0".
        RestClient.getRestApi(this$0).uploadTestResult(p.userName, val$originIP, p.host, lineWorks ? "1" : "0", "android", type)
                .subscribe(new GreenVpnService$3$1$1(this));
        // Only failures start a check. netDetectLock inside checkNetStatus keeps failures that
        // arrive close together from running two checks.
        if (!lineWorks) this$0.checkNetStatus(type);
    }

    public void onNext(Object o) {
        onNext((Boolean) o);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        // An error ends the interval stream, so no further tests run until startDetector is called
        // again.
        LogUtils.d(e);
    }
}
