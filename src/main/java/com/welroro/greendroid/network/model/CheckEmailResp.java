/*
 * Server reply that adds one flag, hasEmail, to the common status fields.
 */
package com.welroro.greendroid.network.model;

public class CheckEmailResp extends RestResponse {
    public boolean hasEmail;
}
