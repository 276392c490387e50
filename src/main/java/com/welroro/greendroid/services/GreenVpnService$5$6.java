/*
 * Handles the answer to the single delayed retry that $5.onError schedules. It is the last step of
 * the emergency chain. A returned server restarts the tunnel and the detector, refusals end as
 * they do in $5, and a second failure stops the VPN instead of retrying again.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;

class GreenVpnService$5$6 extends Subscriber {
    final GreenVpnService$5 this$1;

    static {
        fixHelper.fixfunc(new int[]{8285, 8286, 8287, 8288});
    }

    GreenVpnService$5$6(GreenVpnService$5 outer) {
        super();
        this.this$1 = outer;
    }

    /** The retry's answer, taken as $5 takes it. */
    public void onNext(RegionInfoResp regionInfoResp) {
        GreenVpnService s = this$1.this$0;
        // A restart requested by the user takes precedence, so the answer is dropped.
        if (GreenVpnService.access$400(s).get()) return;
        if (regionInfoResp.status == 0) {
            s.handler.post(new GreenVpnService$5$6$1(this));
            // Blocks the retry's io thread. An IllegalStateException thrown by restartVPN reaches
            // onError below, which stops the VPN.
            GreenVpnService.access$600(s, regionInfoResp);
            s.handler.post(new GreenVpnService$5$6$2(this));
        } else {
            s.handler.post(regionInfoResp.errorCode == 5 ? new GreenVpnService$5$6$3(this) : new GreenVpnService$5$6$4(this));
        }
    }

    public void onNext(Object o) {
        onNext((RegionInfoResp) o);
    }

    public void onCompleted() {
    }

    /** Still nothing: the VPN stops ($5$6$5). */
    public void onError(Throwable throwable) {
        LogUtils.d(throwable);
        this$1.this$0.handler.post(new GreenVpnService$5$6$5(this));
    }
}
