package com.jaldavo.documentviewer.Purchase;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps the BillingClient for the in-app product. It connects on creation and reports every
 * answer to the PurchaseHelperListener; it never decides on its own that something is purchased.
 */
public class PurchaseHelper {
    private static final String TAG = "PurchaseHelper";

    private final Activity mActivity;
    private final PurchaseHelperListener mListener;
    private final BillingClient mBillingClient;
    private boolean mIsServiceConnected;

    public PurchaseHelper(Activity activity, PurchaseHelperListener listener) {
        mActivity = activity;
        mListener = listener;
        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();
        startConnection();
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            mListener.onPurchasesUpdated(billingResult, purchases);
        }
    };

    /**
     * onServiceConnected is called with the setup's response code, whether or not it succeeded.
     */
    private void startConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                mIsServiceConnected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                mListener.onServiceConnected(billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }

    public boolean isServiceConnected() {
        return mIsServiceConnected;
    }

    /**
     * Asks for the purchases the account owns of the given type. A failed query reports null, which
     * the listeners treat as "nothing known".
     */
    public void getPurchasedItems(String type) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(type).build();
        mBillingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mListener.onPurchasehistoryResponse(purchases);
            } else {
                Log.e(TAG, "queryPurchasesAsync: " + billingResult.getDebugMessage());
                mListener.onPurchasehistoryResponse(null);
            }
        });
    }

    /**
     * Asks for the details (price) of the given products. A failed query reports null.
     */
    public void getSkuDetails(List<String> ids, String type) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(type)
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        mBillingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mListener.onProductQueryResponse(productDetailsList);
            } else {
                Log.e(TAG, "queryProductDetailsAsync: " + billingResult.getDebugMessage());
                mListener.onProductQueryResponse(null);
            }
        });
    }

    /**
     * Opens Play's purchase screen for the product; the outcome arrives in onPurchasesUpdated.
     */
    public void launchBillingFLow(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                .build();
        BillingResult billingResult = mBillingClient.launchBillingFlow(mActivity, params);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "launchBillingFlow: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Acknowledges a purchased item that is not yet acknowledged, as Play requires.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            mBillingClient.acknowledgePurchase(params, billingResult ->
                    Log.e(TAG, "acknowledgePurchase: " + billingResult.getResponseCode()));
        }
    }

    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);

        void onProductQueryResponse(List<ProductDetails> productDetailsList);

        void onPurchasehistoryResponse(List<Purchase> purchases);

        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    }
}
