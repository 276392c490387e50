package com.welroro.greendroid.network.model;

import com.welroro.greendroid.model.TransactionModel;

/**
 * Server reply that carries the created transaction on top of the status fields.
 */
public class CreateTransResp extends RestResponse {
    public TransactionModel transaction;
}
