/*
 * Carries which of four sources, the constants 0 to 3 below, asked for a reconnect. eventFrom is
 * stored without any range check.
 */
package com.welroro.greendroid.events;

/**
 * 需要重连
 */

public class ReconnectReqEvent {

    public static final int FROM_REGION_SELECT = 0;
    public static final int FROM_ACCELERATE_SWITCH = 1;
    public static final int FROM_NET_DETETOR = 2;
    public static final int FROM_SOLO_APP_SWITCH = 3;

    public int eventFrom;

    public ReconnectReqEvent(int eventFrom) {
        this.eventFrom = eventFrom;
    }
}
