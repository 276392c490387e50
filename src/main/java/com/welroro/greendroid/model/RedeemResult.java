/*
 * Redeem response: status, message, updated prize and score, plan name, expiry and VIP days
 * gained.
 */
package com.welroro.greendroid.model;

public class RedeemResult {
    public int status;
    public String info;
    public int userprize;
    public int userscore;
    public String planname;
    public Expiration expiration;
    public int got_vip_days;


}
