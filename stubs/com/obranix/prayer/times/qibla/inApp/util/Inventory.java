/*
 * Stand-in for the in-app billing inventory (billing service not rebuilt here): the purchases
 * owned, by SKU.
 */
package com.obranix.prayer.times.qibla.inApp.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
