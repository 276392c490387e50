/* Stand-in for the old WeChat SDK's constants (com.tencent.mm.sdk.constants.ConstantsAPI). */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1, COMMAND_SENDMESSAGE_TO_WX = 2, COMMAND_PAY_BY_WX = 5;
}
