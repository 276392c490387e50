/*
 * Receives the answer to emergencyRestart, the request for the region's server made when a line
 * switch could not be completed. Decisions run on the io thread that delivers the answer, and
 * visible effects are posted to the main-thread handler. A failed request gets exactly one delayed
 * retry, through $5$7 and $5$6.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.utils.TinyDB;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;
import rx.schedulers.Schedulers;

class GreenVpnService$5 extends Subscriber {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{7352, 7353, 7354, 7355});
    }

    GreenVpnService$5(GreenVpnService outer) {
        super();
        this.this$0 = outer;
    }

    /** The region's server: the tunnel restarts on it and the detector starts again; refused: the VPN stops. */
    public void onNext(RegionInfoResp regionInfoResp) {
        GreenVpnService s = this$0;
        // A restart requested by the user takes precedence, so the answer is dropped.
        if (GreenVpnService.access$400(s).get()) return;
        if (regionInfoResp.status == 0) {
            s.handler.post(new GreenVpnService$5$1(this));
            // Blocks this io thread during the restart. An IllegalStateException thrown here
            // reaches onError, so a failed restart also leads to the retry.
            GreenVpnService.access$600(s, regionInfoResp);
            s.handler.post(new GreenVpnService$5$2(this));
        } else {
            // Code 5 marks the region and keeps the VPN running ($5$3). Any other code stops it
            // with server_fail ($5$4).
            s.handler.post(regionInfoResp.errorCode == 5 ? new GreenVpnService$5$3(this) : new GreenVpnService$5$4(this));
        }
    }

    public void onNext(Object o) {
        onNext((RegionInfoResp) o);
    }

    public void onCompleted() {
    }

    /** Asked again shortly ($5$7, $5$6), the detector resting meanwhile. */
    public void onError(Throwable throwable) {
        LogUtils.d(throwable);
        GreenVpnService s = this$0;
        Profile profile = s.profile;
        s.handler.post(new GreenVpnService$5$5(this, profile));
        // Cancels the detector held in subscription. The retry then takes its place, so
        // closeDetector in stopRunner can cancel it.
        GreenVpnService.access$500(s).unsubscribe();
        // The region-fix flag is read from TinyDB now: "1" when mode_region_fix is set, otherwise
        // "0".
        GreenVpnService.access$502(s, Observable.timer(10, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(new GreenVpnService$5$7(this, profile, TinyDB.get(s).getBoolean("mode_region_fix", false) ? "1" : "0"))
                .subscribe(new GreenVpnService$5$6(this)));
    }
}
