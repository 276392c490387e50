/*
 * Event with no fields; the explicit empty constructor adds no behavior.
 */
package com.welroro.greendroid.events;

public class ResetRegionEvent {

    public ResetRegionEvent() {
    }
}
