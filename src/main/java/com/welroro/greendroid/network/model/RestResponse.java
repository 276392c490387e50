/*
 * Common base of every reply model in this package: status code, message text and error code.
 */
package com.welroro.greendroid.network.model;

public class RestResponse {
    public int status;
    public String info;
    public int errorCode;
}
