/* Stand-in for the old WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory); a share comes back as sent, pay answers unpaid (user cancelled). */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                boolean share = req instanceof SendMessageToWX.Req;
                // Other requests get false and no answer, where the SDK would pass them on to
                // WeChat.
                if (!share && !(req instanceof PayReq)) return false;
                String entry = share ? ".wxapi.WXEntryActivity" : ".wxapi.WXPayEntryActivity";
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + entry)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_wxapi_command_type", share ? ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX : ConstantsAPI.COMMAND_PAY_BY_WX)
                        .putExtra("_wxapi_baseresp_errcode", share ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL));
                return true;
            }
        };
    }
}
