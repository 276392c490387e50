/*
 * One payment transaction: ids, user, product, requested and notified amounts, channel and three
 * timestamps.
 */
package com.welroro.greendroid.model;

public class TransactionModel {

    public long id;
    public String user_name;
    public String transaction_no;
    public String prod_id;
    public float amount;
    public float notify_amount;
    public String channel;
    public long created_on;
    public long processed_on;
    public long deal_on;
}
