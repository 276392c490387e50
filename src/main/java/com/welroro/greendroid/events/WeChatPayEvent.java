/*
 * Carries whether a payment succeeded; outside the package it is readable only through isSuccess.
 */
package com.welroro.greendroid.events;

public class WeChatPayEvent {
    boolean success;
    public WeChatPayEvent(boolean success) {
        this.success = success;
    }
    public boolean isSuccess(){ return success; }
}
