/* Stand-in for the old WeChat SDK's pay request (com.tencent.mm.sdk.modelpay.PayReq). */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
