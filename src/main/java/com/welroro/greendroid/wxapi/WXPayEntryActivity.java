package com.welroro.greendroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调接口
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    static {
        // Runs once at class initialization, before any native method below can be called.
        fixHelper.fixfunc(new int[]{14175, 14176, 14177, 14178});
    }

    /**
     * Declared public, widening Activity's protected onCreate, which Java allows for overrides.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    public native void onReq(BaseReq baseReq);

    @Override
    public native void onResp(BaseResp baseResp);
}
