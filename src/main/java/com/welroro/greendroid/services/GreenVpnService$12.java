package com.welroro.greendroid.services;

import com.ali.fixHelper;

import rx.functions.Func1;

class GreenVpnService$12 implements Func1 {
    static {
        fixHelper.fixfunc(new int[]{6354, 6355});
    }

    final GreenVpnService this$0;
    /**
     * Set once at construction, so each instance works on one fixed string.
     */
    final String val$tested_ip;

    GreenVpnService$12(GreenVpnService outer, String testedIp) {
        this.this$0 = outer;
        val$tested_ip = testedIp;
    }

    /** Another server is needed when the test failed on the server still in use. */
    public Boolean call(Boolean lineWorks) {
        return !lineWorks && val$tested_ip.equals(this$0.profile.host);
    }

    public Object call(Object o) {
        return call((Boolean) o);
    }
}
