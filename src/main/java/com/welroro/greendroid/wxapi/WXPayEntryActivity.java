/*
 * Receives WeChat Pay results. The launching intent and any later one are passed to
 * GreenDroidApp.wxApi, which calls onResp back. A pay response is posted as a sticky
 * WeChatPayEvent holding whether errCode was ERR_OK. The activity finishes after any response.
 */
package com.welroro.greendroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.events.WeChatPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调接口
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    static {
        // Runs once at class initialization.
        fixHelper.fixfunc(new int[]{14175, 14176, 14177, 14178});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = GreenDroidApp.wxApi;
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // api is assigned in onCreate, so this relies on onCreate having run first.
        api.handleIntent(intent, this);
    }

    /**
     * Requests are ignored, and unlike responses they do not close the activity.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Sticky posting lets a subscriber that registers after this activity closes still
            // receive the result.
            EventBus.getDefault().postSticky(new WeChatPayEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
