package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.PrepayOrderModel;

/**
 * Server reply that carries a prepay order model on top of the status fields.
 */
public class PrepayOrderResp extends RestResponse {
    public PrepayOrderModel prepay;
}
