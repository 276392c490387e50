package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.RedeemResult;

/**
 * Server reply that carries the redeem result on top of the status fields.
 */
public class RedeemResp extends RestResponse {
    public RedeemResult result;
}
