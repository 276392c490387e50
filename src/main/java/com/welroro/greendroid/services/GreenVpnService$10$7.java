/*
 * Maps the single tick of the 10-second timer from $10.onError to the next-server request,
 * fetchRegionInfoAuto. The request uses the account and region of the profile captured when the
 * retry was scheduled, protocol "ss", the device id, and the region-fix flag "1" or "0" read at
 * that same moment.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.network.model.RegionInfoResp;
import com.welroro.greendroid.utils.Utils;

import rx.Observable;
import rx.functions.Func1;

class GreenVpnService$10$7 implements Func1 {
    static {
        fixHelper.fixfunc(new int[]{3228, 3229});
    }

    final GreenVpnService$10 this$1;
    final Profile val$profile;
    final String val$fix_region;

    GreenVpnService$10$7(GreenVpnService$10 outer, Profile profile, String fixRegion) {
        this.this$1 = outer;
        val$profile = profile;
        val$fix_region = fixRegion;
    }

    /**
     * The tick value is ignored. val$profile is the Profile object as it was when the retry was
     * scheduled; it differs from this$0.profile only if startRunner has set a new profile since.
     */
    public Observable<RegionInfoResp> call(Long aLong) {
        GreenVpnService s = this$1.this$0;
        return RestClient.getRestApi(s).fetchRegionInfoAuto(val$profile.userName, val$profile.password, val$profile.region, "ss",
                Utils.getUDID(s), val$fix_region);
    }

    public Object call(Object o) {
        return call((Long) o);
    }
}
