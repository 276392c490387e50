/*
 * Holds three strings, key_action, action and result, which stay null until assigned.
 */
package com.welroro.greendroid.events;

public class QQEvent {

    public String key_action;
    public String action;
    public String result;
}
