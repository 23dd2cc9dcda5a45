package com.jaldavo.documentviewer.Purchase;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads product ids out of a billing answer.
 */
public class SearchHelper {

    /**
     * The ids of the products the purchases own; pending and other states are left out.
     */
    public static List<String> getPurchasedProductIdListing(List<Purchase> purchases) {
        List<String> productIds = new ArrayList<>();
        if (purchases == null) {
            return productIds;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                productIds.addAll(purchase.getProducts());
            }
        }
        return productIds;
    }
}
