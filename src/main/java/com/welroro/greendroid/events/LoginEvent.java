/*
 * Carries a login outcome flag together with an accompanying info string.
 */
package com.welroro.greendroid.events;

/**
 * 账号登录事件
 */

public class LoginEvent {
    public boolean result;
    public String info;

    public LoginEvent(boolean result, String info) {
        this.result = result;
        this.info = info;
    }
}
