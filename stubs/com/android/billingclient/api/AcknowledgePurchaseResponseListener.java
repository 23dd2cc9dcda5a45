// Stands in for Google Play Billing (com.android.billingclient), which no reachable registry serves.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
