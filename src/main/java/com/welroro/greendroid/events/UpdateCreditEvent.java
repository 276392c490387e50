/*
 * Carries no fields; only the event's type tells a receiver anything.
 */
package com.welroro.greendroid.events;

public class UpdateCreditEvent {
}
