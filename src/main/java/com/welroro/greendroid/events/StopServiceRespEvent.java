/*
 * Event with no fields; subscribers react to its type alone.
 */
package com.welroro.greendroid.events;

public class StopServiceRespEvent {
}
