/*
 * Carries a result flag and the error code passed in as errCode; both fields are final.
 */
package com.welroro.greendroid.events;

public class WeiXinLoginEvent {
    final public boolean result;
    final public int code;
    public WeiXinLoginEvent(boolean result, int errCode) {
        this.result = result;
        this.code = errCode;
    }
}
