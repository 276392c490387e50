/*
 * Pairs an integer connection state with a message string for subscribers.
 */
package com.welroro.greendroid.events;

public class StateChangeEvent {
    public int state;   // 连接状态
    public String msg;

    public StateChangeEvent(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }
}
