/*
 * Holds the PayPal client id as a compile-time string constant.
 */
package com.welroro.greendroid.common;

public class Config {
    public static final String PAYPAL_CLIENT_ID = "PAYPAL_CLIENT_ID_PLACEHOLDER";
}
