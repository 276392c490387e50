/*
 * Carries one integer state value in a public, mutable field.
 */
package com.welroro.greendroid.events;

public class UpdateStateEvent {
    public int state;

    public UpdateStateEvent(int state){
        this.state = state;
    }

}
