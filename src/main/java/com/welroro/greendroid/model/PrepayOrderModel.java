/*
 * Prepay order response: a success flag, a return message, and the id, nonce, timestamp, package
 * and sign strings.
 */
package com.welroro.greendroid.model;

public class PrepayOrderModel {
    public boolean success;
    public String noncestr;
    public String package_name;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String appid;
    public String partnerid;
    public String return_msg;
}
