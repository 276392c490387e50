/*
 * Server reply that carries one sign string on top of the status fields.
 */
package com.welroro.greendroid.network.model;

public class RsaSignResp extends RestResponse {
    public String sign;
}
