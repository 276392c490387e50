/* Stand-in for the old WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI); the stand-in plays the client. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    default boolean registerApp(String appId) {
        return true;
    }

    default boolean isWXAppInstalled() {
        return true;
    }
}
