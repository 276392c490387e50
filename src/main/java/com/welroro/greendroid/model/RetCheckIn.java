/*
 * Check-in response: status, message, resulting score and new expiry.
 */
package com.welroro.greendroid.model;

public class RetCheckIn {
    public int status;
    public String info;
    public int score;
    public Expiration expiration;

}
