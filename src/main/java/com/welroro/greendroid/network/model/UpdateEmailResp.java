/*
 * Server reply that carries an expiration and a bonus_hour count on top of the status fields.
 */
package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.Expiration;

public class UpdateEmailResp extends RestResponse {
    public Expiration expiration;
    public int bonus_hour;
}
