/*
 * Carries the email string that accompanies a start request.
 */
package com.welroro.greendroid.events;

public class RocketStartEvent {

    public String email;

    public RocketStartEvent(String email) {
        this.email = email;
    }
}
