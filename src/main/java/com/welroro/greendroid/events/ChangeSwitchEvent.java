/*
 * Event carrying the new checked state of a switch, true or false.
 */
package com.welroro.greendroid.events;

public class ChangeSwitchEvent {
    public boolean checked;

    public ChangeSwitchEvent(boolean checked) {
        this.checked = checked;
    }
}
