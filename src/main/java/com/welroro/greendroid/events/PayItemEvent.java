/*
 * Carries the ProductInfo chosen for payment; outside the package it is readable only through
 * getProd.
 */
package com.welroro.greendroid.events;

import com.welroro.greendroid.model.ProductInfo;

public class PayItemEvent {
    ProductInfo prod;
    public PayItemEvent(ProductInfo prod) {
        this.prod = prod;
    }
    public ProductInfo getProd() { return prod; }
}
