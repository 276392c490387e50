/*
 * Maps each one-minute tick of the detector interval to a fresh single-test Observable ($3$2$1).
 * The tick count is ignored; flatMap in startDetector merges the results into $3$1.
 */
package com.welroro.greendroid.services;

import com.welroro.greendroid.IGreenService;
import com.ali.fixHelper;

import rx.Observable;
import rx.functions.Func1;

class GreenVpnService$3$2 implements Func1 {
    final IGreenService.Stub this$1;

    static {
        fixHelper.fixfunc(new int[]{3648, 3649});
    }

    GreenVpnService$3$2(IGreenService.Stub outer) {
        this.this$1 = outer;
    }

    public Observable<Boolean> call(Long aLong) {
        return Observable.create(new GreenVpnService$3$2$1(this));
    }

    public Object call(Object o) {
        return call((Long) o);
    }
}
