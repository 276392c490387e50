package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.RegisterResp;

class RegisterRespResultRunnable implements Runnable {
    final RegisterRespSubscriber outer;
    /**
     * Response fixed at construction; run sees this value, not a later one.
     */
    final RegisterResp registerResp;

    static {
        fixHelper.fixfunc(new int[]{14098, 1});
    }

    RegisterRespResultRunnable(RegisterRespSubscriber outer, RegisterResp registerResp) {
        this.outer = outer;
        this.registerResp = registerResp;
    }

    @Override
    public native void run();
}
