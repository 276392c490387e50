/* Stand-in for the old WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI); the stand-in plays the client. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelpay.PayResp;

public interface IWXAPI {
    default boolean registerApp(String appId) {
        return true;
    }

    default boolean isWXAppInstalled() {
        return true;
    }

    /** A pay request is answered, as the client does, by opening the app's WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Hands the client's pay answer in the intent to the handler. */
    default boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
