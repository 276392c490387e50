/*
 * Event carrying the region name that a line change should target.
 */
package com.welroro.greendroid.events;

public class ChangeLineEvent {
    public String aimRegion;

    public ChangeLineEvent(String aimRegion) {
        this.aimRegion = aimRegion;
    }
}
