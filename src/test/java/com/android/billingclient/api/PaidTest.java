/*
 * Checks that launching the splash screen, when the account holds a purchased item for the app's
 * PRODUCT_ID, records the purchase. The record must show both in the stored PURCHASE_CHECKER flag
 * and in Purchase_Checker.IS_PURCHASE. Storage is granted before the start, as on a device.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jaldavo.documentviewer.AndroidHost;
import com.jaldavo.documentviewer.AppTest;
import com.jaldavo.documentviewer.Activities.SplashScreen;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;

import org.junit.After;
import org.junit.Test;

/** In the stand-in's package, so it can give the account the Pro product. */
public class PaidTest extends AppTest {
    @After
    public void clearOwned() {
        // OWNED is static, so without this the purchase would carry into later tests in the same
        // sandbox.
        BillingClient.OWNED.clear();
    }

    @Test
    public void splashStoresOwnedProPurchase() {
        BillingClient.OWNED.add(new Purchase(AndroidHost.app().getString(R.string.PRODUCT_ID),
                Purchase.PurchaseState.PURCHASED, "token", true));
        AndroidHost.grantStorage();
        SplashScreen splash = start(SplashScreen.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(AndroidHost.app(), SplashScreen.class));
        assertTrue(SharedPref.getBoolean(splash, SharedPref.PURCHASE_CHECKER, false));
        assertTrue(Purchase_Checker.IS_PURCHASE);
    }
}
