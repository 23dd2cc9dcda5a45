/*
 * Shows the upgrade screen for a one-time in-app product and records ownership in shared
 * preferences. On creation it builds a PurchaseHelper whose listener drives the rest: once the
 * billing service is connected, past purchases are fetched, and if the product ID from resources
 * is already owned the PURCHASE_CHECKER flag is set; otherwise its product details are requested,
 * which fills in the price and keeps the details for the buy button. A completed purchase reported
 * through onPurchasesUpdated sets the same flag and offers a restart of MainActivity. The
 * isPurchaseQueryPending flag covers a history query that is requested before the service has
 * connected.
 */
package com.jaldavo.documentviewer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.PurchaseHelper;
import com.jaldavo.documentviewer.Purchase.SearchHelper;
import com.jaldavo.documentviewer.R;

import java.util.ArrayList;
import java.util.List;

public class Pro_Activity extends AppCompatActivity {



    LinearLayout ll_back;
    RelativeLayout btn_buy;
    TextView tv_price;
    String purchase_price="";

    PurchaseHelper purchaseInAppHelper;
    /**
     * Details of the product matching PRODUCT_ID, kept by onProductQueryResponse for launching the
     * billing flow; it stays null when the product is already owned, because no details are
     * requested then.
     */
    ProductDetails mProductDetails;
    /**
     * Set when loadData runs before the billing service is connected; onServiceConnected then
     * issues the deferred history query and clears it.
     */
    boolean isPurchaseQueryPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be chosen before setContentView so the inflated layout picks up its
        // attributes; the light status bar flag exists only from API 23, hence the version check.
        boolean isDark = SharedPref.getBoolean(this, SharedPref.ISDARK, false);

        if (isDark) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        setContentView(R.layout.activity_pro);

        Window window = getWindow();

        // Clearing translucency and enabling system bar backgrounds is needed for
        // setStatusBarColor to take effect; only the colour differs between the two themes.
        if (isDark) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_second_light));
        }


        ll_back=findViewById(R.id.btn_back_pro);
        tv_price=findViewById(R.id.tv_purchase_price);
        btn_buy=findViewById(R.id.btn_buy_pro);

        // Billing setup starts here, but product details arrive later through the listener, so the
        // buy button must cope with mProductDetails still being null.
        CheckInAPP();


        setOnclickListners();

    }

    private void CheckInAPP() {

        purchaseInAppHelper = new PurchaseHelper(this, getInAppHelperListener());
        loadData();

    }

    private void loadData() {
        // If the connection is not ready yet, the query is not dropped; the flag hands it to
        // onServiceConnected.
        if (purchaseInAppHelper == null || !purchaseInAppHelper.isServiceConnected()) {
            isPurchaseQueryPending = true;
        } else {
            purchaseInAppHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
        }
    }


    public PurchaseHelper.PurchaseHelperListener getInAppHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                if (isPurchaseQueryPending) {
                    purchaseInAppHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
                    isPurchaseQueryPending = false;
                }
            }

            @Override
            public void onProductQueryResponse(List<ProductDetails> skuDetailsList) {

                if (skuDetailsList != null && !skuDetailsList.isEmpty()){

                    for (ProductDetails skuDetails : skuDetailsList) {
                        if (skuDetails.getProductId().equals(getString(R.string.PRODUCT_ID))) {

                            purchase_price = skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();


                            // An empty formatted price leaves the label's layout text unchanged.
                            if (!purchase_price.isEmpty()) {

                                tv_price.setText(purchase_price+" for life time");

                            }

                            mProductDetails = skuDetails;
                        }
                    }
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchaseHistory) {

                if (purchaseHistory != null) {
                    // Example: the list starts as [PRODUCT_ID]; if the history contains it,
                    // retainAll keeps it, the pro flag is set and removeAll empties the list, so
                    // no details query follows; if not, the list still holds one ID and
                    // getSkuDetails fetches its price.
                    List<String> allSkuList = new ArrayList<>();
                    allSkuList.add(getString(R.string.PRODUCT_ID));


                    // A separate copy is needed because retainAll and removeAll change their lists
                    // in place.
                    List<String> finalSkuList = new ArrayList<>(allSkuList);

                    List<String> Skuids = SearchHelper.getPurchasedProductIdListing(purchaseHistory);

                    if (Skuids.size() > 0) {

                        finalSkuList.retainAll(Skuids);
                        for (String sku : finalSkuList) {
                            if (sku.equals(getString(R.string.PRODUCT_ID))) {
                                SharedPref.setBoolean(Pro_Activity.this, SharedPref.PURCHASE_CHECKER, true);
                            }
                        }
                        //subtraction
                        allSkuList.removeAll(Skuids);
                    }

                    if (allSkuList.size() > 0) {
                        purchaseInAppHelper.getSkuDetails(allSkuList, BillingClient.SkuType.INAPP);
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Cancelled or failed purchases come back with a non-OK code and are ignored.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                    for (Purchase purchase : purchases) {

                        // Only the first product ID of each purchase is compared, and purchases
                        // not yet in the PURCHASED state are skipped.
                        String sku=purchase.getProducts().get(0);
                        if (sku.equals(getString(R.string.PRODUCT_ID))
                                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            purchaseInAppHelper.handlePurchase(purchase);
                            SharedPref.setBoolean(Pro_Activity.this, SharedPref.PURCHASE_CHECKER, true);
                            createRestartDialog();
                        }
                    }
                }
            }
        };
    }


    private void createRestartDialog() {

        try {

            // Showing a dialog on an activity that is closing would fail, so it is skipped then;
            // the try logs any other exception instead of letting it escape the billing callback.
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Pro_Activity.this, R.style.MyDialogTheme);

                builder.setTitle(getResources().getString(R.string.congratulations));
                builder.setMessage(getResources().getString(R.string.restart_msg));
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent restart = new Intent(Pro_Activity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK discards the current back stack, so
                        // MainActivity starts afresh with the newly stored purchase flag
                        // available.
                        restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(restart);

                    }
                });
                // Not cancelable, so the OK button and its restart are the only way out.
                builder.setCancelable(false);

                final AlertDialog dialog = builder.create();
                dialog.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void setOnclickListners() {

        ll_back.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {

                onBackPressed();
            }
        });


        btn_buy.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {


                // A tap does nothing without a network connection, or before the helper and
                // product details exist.
                if (AppHelper.isNetworkAvailable(Pro_Activity.this)) {


                   if (purchaseInAppHelper!=null)

                    {
                        if (mProductDetails != null) {

                            purchaseInAppHelper.launchBillingFLow(mProductDetails);
                        }

                    }

                }
            }


        });


    }




    /**
     * The header back button routes here as well, so both simply close this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
