/*
 * Carries a success flag for a share attempt, exposed through isSuccess.
 */
package com.welroro.greendroid.events;

public class WeChatShareResult {
    boolean success;

    public WeChatShareResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
