/*
 * Carries a tab position index, stored without any range check.
 */
package com.welroro.greendroid.events;

public class TabPosEvent {
    public int position;

    public TabPosEvent(int position) {
        this.position = position;
    }
}
