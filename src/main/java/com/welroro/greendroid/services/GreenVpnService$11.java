/*
 * Middle step of the line check in checkNetStatus, between $12's verdict and $10. The verdict
 * becomes either an empty Observable, which lets $10 just complete and free netDetectLock, or the
 * request for the region's next server. Its effects on notMoreServerMap and on the status text are
 * posted to the main-thread handler.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.RegionInfoResp;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;

import rx.Observable;
import rx.functions.Func1;

class GreenVpnService$11 implements Func1 {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{6334, 6335});
    }

    GreenVpnService$11(GreenVpnService outer) {
        this.this$0 = outer;
    }

    /**
     * A line that works clears the region's no-more-server mark ($11$4). One that fails asks for the
     * region's next server, unless the region has none left (told again, $11$1) or the user restarts.
     */
    public Observable<RegionInfoResp> call(Boolean needsNewServer) {
        GreenVpnService s = this$0;
        Profile p = s.profile;
        // needsNewServer is false when the line works. It is also false when the failed test was
        // made against a host that is no longer current ($12); that case clears the region's mark
        // too.
        if (!needsNewServer) {
            s.handler.post(new GreenVpnService$11$4(this));
            return Observable.empty();
        }
        // Only presence counts: a single earlier code-5 refusal is enough to stop asking, until a
        // check that needs no new server removes the entry.
        if (GreenVpnService.access$000(s).containsKey(p.region)) {
            s.handler.post(new GreenVpnService$11$1(this));
            return Observable.empty();
        }
        // Checked after the map, so a restart requested by the user suppresses both the status
        // event and the request.
        if (GreenVpnService.access$400(s).get()) return Observable.empty();
        s.handler.post(new GreenVpnService$11$3(this));
        // Sends the region-fix setting read at this moment: "1" when mode_region_fix is set,
        // otherwise "0". connect instead sends "0" to fetchRegionInfo.
        return RestClient.getRestApi(s).fetchRegionInfoAuto(p.userName, p.password, p.region, "ss", Utils.getUDID(s),
                TinyDB.get(s).getBoolean("mode_region_fix", false) ? "1" : "0");
    }

    public Object call(Object o) {
        return call((Boolean) o);
    }
}
