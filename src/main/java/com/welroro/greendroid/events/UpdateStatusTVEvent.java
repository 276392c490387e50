/*
 * Carries a status code meant to be one of the four constants, 1 to 4. The constructor accepts any
 * integer.
 */
package com.welroro.greendroid.events;

/**
 * 同步主页面TextView
 */
public class UpdateStatusTVEvent {

    public static final int CONNECTING = 1;
    public static final int RECONNECTING = 2;
    public static final int STOPPED = 3;
    public static final int RECONNECTING_18 = 4;
    public int status;

    public UpdateStatusTVEvent(int status) {
        this.status = status;
    }
}
