package com.welroro.greendroid.services;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegionInfoResp;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a Boolean to region info. rx calls the Object overload because Func1 is raw.
 */
class GreenVpnService$11 implements Func1 {
    final GreenVpnService this$0;

    static {
        fixHelper.fixfunc(new int[]{6334, 6335});
    }

    GreenVpnService$11(GreenVpnService outer) {
        this.this$0 = outer;
    }

    public native Observable<RegionInfoResp> call(Boolean aBoolean);

    public native Object call(Object o);
}
