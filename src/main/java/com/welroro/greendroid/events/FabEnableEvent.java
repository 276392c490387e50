/*
 * Carries one flag: true enables the button and false disables it.
 */
package com.welroro.greendroid.events;

/**
 * 禁用/启用 FAB
 */

public class FabEnableEvent {
    public boolean enable;
    public FabEnableEvent(boolean enable) {
        this.enable = enable;
    }
}
