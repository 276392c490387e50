/*
 * Flags for which payment channels are offered; each starts false.
 */
package com.welroro.greendroid.model;

public class PayChannel {

    public boolean alipay = false;
    public boolean wechatpay = false;
    public boolean paypal = false;
    public boolean wechatpay_1 = false;
}
