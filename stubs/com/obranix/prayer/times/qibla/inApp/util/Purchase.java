/*
 * Stand-in for an in-app billing purchase (billing service not rebuilt here): the SKU bought.
 */
package com.obranix.prayer.times.qibla.inApp.util;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
