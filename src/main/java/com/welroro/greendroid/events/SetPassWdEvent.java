/*
 * Event with no fields and only the default constructor.
 */
package com.welroro.greendroid.events;

public class SetPassWdEvent {

}
