/*
 * Final subscriber of the line check started in checkNetStatus. It gets either the answer to $11's
 * next-server request or nothing, when $11 returns an empty Observable. Decisions run on the io
 * thread; visible effects are posted to the main-thread handler. This class releases netDetectLock
 * on both completion and error; if it did not, every later check would be refused.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.utils.TinyDB;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Subscriber;
import rx.schedulers.Schedulers;

class GreenVpnService$10 extends Subscriber {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{6405, 6406, 6407, 6408});
    }

    GreenVpnService$10(GreenVpnService outer) {
        super();
        this.this$0 = outer;
    }

    /** The region's next server: the tunnel restarts on it. None left: the user is told. Refused: told why. */
    public void onNext(RegionInfoResp regionInfoResp) {
        GreenVpnService s = this$0;
        // Once the user has asked for a restart, the answer is dropped and use() handles the
        // restart.
        if (GreenVpnService.access$400(s).get()) return;
        if (regionInfoResp.status == 0) {
            s.handler.post(new GreenVpnService$10$1(this));
            // restartVPN blocks this io thread. An IllegalStateException it throws is passed by
            // RxJava's subscriber wrapper to onError, which then takes the emergency path.
            GreenVpnService.access$600(s, regionInfoResp);
            s.handler.post(new GreenVpnService$10$2(this));
        } else {
            // Error code 5 records the region in notMoreServerMap and shows no_more_server
            // ($10$3). Any other code only shows server_fail ($10$4).
            s.handler.post(regionInfoResp.errorCode == 5 ? new GreenVpnService$10$3(this) : new GreenVpnService$10$4(this));
        }
    }

    public void onNext(Object obj) {
        onNext((RegionInfoResp) obj);
    }

    public void onCompleted() {
        // Also reached when $11 returned an empty Observable, so the next check can take the lock.
        this$0.netDetectLock.release();
    }

    /**
     * A failed restart restarts on the region's server ($10$8); without an answer the detector rests
     * and the server is asked again shortly ($10$7, $10$6).
     */
    public void onError(Throwable e) {
        LogUtils.d(e);
        GreenVpnService s = this$0;
        // Released before either branch, so both the emergency path and the retry path leave the
        // next check possible.
        s.netDetectLock.release();
        // restartVPN reports its failures as IllegalStateException. Other errors, such as a failed
        // network request, take the retry path below.
        if (e instanceof IllegalStateException) {
            s.handler.post(new GreenVpnService$10$8(this));
            return;
        }
        s.handler.post(new GreenVpnService$10$5(this));
        // Cancels the periodic detector held in subscription. The retry then takes its place, so
        // closeDetector and stopRunner cancel the retry instead.
        GreenVpnService.access$500(s).unsubscribe();
        // Asks again after 10 seconds on an io thread, through $10$7, and $10$6 handles the
        // answer. s.profile and the mode_region_fix setting are captured now.
        GreenVpnService.access$502(s, Observable.timer(10, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(new GreenVpnService$10$7(this, s.profile, TinyDB.get(s).getBoolean("mode_region_fix", false) ? "1" : "0"))
                .subscribe(new GreenVpnService$10$6(this)));
    }
}
