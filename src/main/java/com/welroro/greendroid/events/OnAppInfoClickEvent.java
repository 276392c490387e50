/*
 * Carries the list position of the clicked app entry, stored as pos.
 */
package com.welroro.greendroid.events;

public class OnAppInfoClickEvent {

    public int pos;

    public OnAppInfoClickEvent(int position) {
        pos = position;
    }
}
