/*
 * Receives the answer to the delayed second request that $10.onError schedules. It decides as
 * $10.onNext does, but each outcome restarts the detector or stops the VPN. A second failure leads
 * to emergencyRestart instead of another retry.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

class GreenVpnService$10$6 extends Subscriber {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3435, 3436, 3437, 3438});
    }

    GreenVpnService$10$6(GreenVpnService$10 outer) {
        super();
        this.this$1 = outer;
    }

    /** The retry's answer, taken as $10 takes it; the detector starts again, or the VPN stops when refused. */
    public void onNext(RegionInfoResp regionInfoResp) {
        GreenVpnService s = this$1.this$0;
        // A restart requested by the user takes precedence, so the answer is dropped.
        if (GreenVpnService.access$400(s).get()) return;
        if (regionInfoResp.status == 0) {
            s.handler.post(new GreenVpnService$10$6$2(this));
            // restartVPN blocks the retry's io thread until the processes and the tunnel are up.
            // An exception thrown here is passed by RxJava's subscriber wrapper to onError below.
            GreenVpnService.access$600(s, regionInfoResp);
            s.handler.post(new GreenVpnService$10$6$3(this));
        } else {
            // Error code 5 marks the region and keeps the VPN running ($10$6$5). Any other code
            // stops the VPN through a new thread ($10$6$4).
            s.handler.post(regionInfoResp.errorCode == 5 ? new GreenVpnService$10$6$5(this) : new GreenVpnService$10$6$4(this));
        }
    }

    public void onNext(Object o) {
        onNext((RegionInfoResp) o);
    }

    public void onCompleted() {
    }

    /** Still nothing: the emergency restart ($10$6$1). */
    public void onError(Throwable throwable) {
        LogUtils.d(throwable);
        // Unlike $10.onError, this schedules no further retry.
        this$1.this$0.handler.post(new GreenVpnService$10$6$1(this));
    }
}
