/*
 * Runs the launch screen: it applies the saved theme, decides whether and when to show ads, and
 * then routes the user onward. onCreate sets up the consent-gated banner, starts the in-app
 * purchase query and records any file handed over by another app. onResume either runs the UMP
 * consent flow (online, unpurchased, no consent yet) or goes straight to showAds. showAds waits 3
 * s, or 7 s while an interstitial loads; the timer, the ad's dismissal or its failure to show then
 * leads to continueExe. continueExe opens a viewer for the external file by extension, or goes to
 * the permission screen or MainActivity, with the static Purchase_Checker.IS_PURCHASE flag,
 * refreshed from SharedPref, gating ads throughout.
 */
package com.jaldavo.documentviewer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.FileUtils;
import com.jaldavo.documentviewer.Helpers.NewFileUtils;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.PurchaseHelper;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.Purchase.SearchHelper;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashScreen extends AppCompatActivity {
    Handler handler;
    TextView add_note;
    TextView tv_version;
    DBHelper dbHelper;
    RelativeLayout mainlayout, adlayout;
    AdView mAdView;
    ConsentInformation consentInformation;
    InterstitialAd mInterstitialAd;
    PurchaseHelper purchaseInAppHelper;
    /**
     * Set by loadData when the billing service is not yet connected, so that onServiceConnected
     * can issue the deferred purchase query once and then clear it.
     */
    boolean isPurchaseQueryPending;
    /**
     * Local file path resolved from the launching intent's data Uri; stays null when there is no
     * Uri or neither resolver can map it.
     */
    String path = null;
    /**
     * True whenever the intent carried a Uri, even if path could not be resolved; continueExe
     * needs both this and a non-null path to take the viewer branch.
     */
    boolean fromexternal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView because setTheme only affects views inflated
        // after it.
        if (SharedPref.getBoolean(SplashScreen.this,SharedPref.ISDARK, false)){
            setTheme(R.style.DarkAppTheme);
        }
        else {
            setTheme(R.style.AppTheme);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the light theme asks for
            // dark status icons only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_splash_screen);
        mainlayout = findViewById(R.id.mainlayout);
        adlayout = findViewById(R.id.adlayout);
        add_note = findViewById(R.id.txt_add_note);
        // Hidden here; showAds and the consent callbacks make it visible only when an interstitial
        // is about to be requested.
        add_note.setVisibility(View.GONE);
        // Asks the media scanner to scan the external storage root, with no MIME types and no
        // completion callback.
        MediaScannerConnection.scanFile(this, new String[]{String.valueOf(Environment.getExternalStorageDirectory())}, null, null);

        Window window = getWindow();
        if (SharedPref.getBoolean(SplashScreen.this,SharedPref.ISDARK, false)){
            // Clearing the translucent flag and enabling system bar backgrounds is what lets
            // setStatusBarColor take effect; the two branches differ only in the colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
        }
        else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.color_bg_second_light));
        }


        // This reads the consent state cached from earlier sessions, so the canRequestAds check
        // below works before any update request is made in this run.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        mAdView = new AdView(SplashScreen.this);
        mAdView.setAdUnitId(getString(R.string.Document_Reader_Splash_Banner));
        // The banner is attached only when online, unpurchased and consent allows it; with no
        // consent the container is hidden, and GetConsentConfirmation may attach it later.
        if (AppHelper.isNetworkAvailable(SplashScreen.this)) {
            if (!Purchase_Checker.IS_PURCHASE) {
                if (consentInformation.canRequestAds()) {
                    adlayout.addView(mAdView);
                    loadBanner();
                } else {
                    adlayout.setVisibility(View.GONE);
                    mAdView.setVisibility(View.GONE);
                }
            }
        }
        dbHelper = new DBHelper(this);
        // The purchase result arrives asynchronously and may set IS_PURCHASE after onResume has
        // already read the flag.
        checkInApp();
        tv_version = findViewById(R.id.version);
        tv_version.setText("Version 1.0.8");

        // Created without a Looper argument on the main thread, so the delayed runnables from
        // showAds run on the UI thread.
        handler = new Handler();

        Intent intent = getIntent();
        // FileUtils is tried first and NewFileUtils only when it returns null.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                fromexternal = true;
                path = FileUtils.getPath(this, uri);
                if (path == null) {
                    NewFileUtils fileUtils = new NewFileUtils(this);
                    path = fileUtils.getPath(uri);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reread on every resume so that a purchase saved by onPurchasehistoryResponse in an
        // earlier query is honoured.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(SplashScreen.this, SharedPref.PURCHASE_CHECKER, false);
        // Only the online, unpurchased user without consent goes through GetConsentConfirmation;
        // every other case goes straight to showAds.
        if (AppHelper.isNetworkAvailable(SplashScreen.this)) {
            if (!Purchase_Checker.IS_PURCHASE) {
                if (consentInformation.canRequestAds()) {
                    showAds();
                } else {
                    GetConsentConfirmation();
                }
            } else {
                showAds();
            }
        } else {
            showAds();
        }
    }

    /**
     * Asks UMP for a consent update and shows the form if required. After the form, the banner and
     * showAds run only when canRequestAds() is true; otherwise the app moves on without ads. If the
     * update request itself fails, the banner and ads are loaded anyway.
     */
    private void GetConsentConfirmation() {
        // The request declares the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Fetched again so the callbacks below check canRequestAds on the same instance that the
        // update request refreshes.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // A form error is only logged; the canRequestAds check that
                                // follows still decides between ads and continuing.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    adlayout.addView(mAdView);
                                    loadBanner();
                                    add_note.setVisibility(View.VISIBLE);
                                    showAds();
                                } else {
                                    // Consent refused, so the splash timer and interstitial are
                                    // skipped and navigation happens at once.
                                    continueExe();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    adlayout.addView(mAdView);
                    loadBanner();
                    add_note.setVisibility(View.VISIBLE);
                    showAds();
                    Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });
    }

    /**
     * Rereads the purchase flag because the billing query may have finished since onResume.
     * Example: purchased or offline gives a 3000 ms wait; online and unpurchased gives 7000 ms
     * while loadad runs.
     */
    private void showAds() {
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(SplashScreen.this, SharedPref.PURCHASE_CHECKER, false);
        long delay = 3000;
        if (AppHelper.isNetworkAvailable(this)) {
            if (!Purchase_Checker.IS_PURCHASE) {
                delay = 7000;
                add_note.setVisibility(View.VISIBLE);
                loadad();
            }
        }

        // The runnable rechecks IS_PURCHASE when it fires. Example: offline and unpurchased, it
        // fires after 3000 ms, callAd finds no interstitial and calls continueExe.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Purchase_Checker.IS_PURCHASE)
                    callAd();
                else {
                    add_note.setVisibility(View.GONE);
                    continueExe();
                }
            }
        }, delay);
    }

    /**
     * Returns true only when both READ and WRITE external storage permissions are granted;
     * continueExe uses it below API 30.
     */
    private boolean checkStoragePermission() {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }

        return granted;
    }


    /**
     * Loads the splash interstitial. Only one path should reach continueExe: the timer in showAds,
     * the ad's dismissal, or its failure to show.
     */
    public void loadad() {
        // On load, the handler's pending runnables are removed so the showAds timer cannot also
        // navigate, and the ad is shown at once unless the activity is destroyed. On load failure
        // only the reference is cleared, and the timer later finds it null in callAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                SplashScreen.this,
                getResources().getString(R.string.SPLASH_ADS_FS_ID),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        mInterstitialAd = null;
                                        continueExe();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        // The splash layout is hidden while the interstitial
                                        // covers the screen.
                                        mainlayout.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        mInterstitialAd = null;
                                        continueExe();
                                    }
                                });
                        if (handler != null) {
                            // Passing null removes every pending runnable on this handler, which
                            // here is the showAds timer.
                            handler.removeCallbacksAndMessages(null);
                        }
                        if (!isDestroyed()) mInterstitialAd.show(SplashScreen.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Shows the interstitial when a reference is still held; otherwise continues without an ad.
     */
    private void callAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(SplashScreen.this);
        } else {
            continueExe();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown.
    }

    /**
     * For an external file, the database entry is refreshed before opening: checkFileExist returns
     * 0 when the path is not recorded, and any other id is deleted and reinserted. Example: id 5,
     * bookmarked, becomes a new row with "yes" as its third value.
     */
    private void continueExe() {
        if (fromexternal && path != null) {
            File file = new File(path);
            int id = dbHelper.checkFileExist(String.valueOf(file));
            boolean isbookmarked = false;
            // The bookmark state is read before the row is deleted, since it is needed to rebuild
            // the new row.
            if (id > 0) {
                isbookmarked = dbHelper.checkFileisBookMark(id);
            }
            if (id == 0) {
                dbHelper.insertFiles(String.valueOf(file), "yes", "no");
            } else {
                dbHelper.deleteFile(id);
                if (isbookmarked) {
                    dbHelper.insertFiles(String.valueOf(file), "yes", "yes");
                } else {
                    dbHelper.insertFiles(String.valueOf(file), "yes", "no");
                }
            }

            // The name is lower-cased first, so "REPORT.XLSX" opens too. ".xls" and ".xlsx" both
            // need their own check.
            if (file.getName().toLowerCase().endsWith(".xlsx") || file.getName().toLowerCase().endsWith(".xls")) {
                // Each branch passes the path as the "filepath" extra and finishes the splash so
                // back does not return here. Example: "notes.txt" goes to View_Document_activity,
                // while "data.csv" falls through to the snackbar and the normal route.
                Intent intent = new Intent(this, View_Excel_Activity.class);
                intent.putExtra("filepath", String.valueOf(file));
                startActivity(intent);
                finish();
            } else if (file.getName().toLowerCase().endsWith(".docx") || file.getName().toLowerCase().endsWith(".doc") || file.getName().toLowerCase().endsWith(".txt")) {
                Intent intent = new Intent(this, View_Document_activity.class);
                intent.putExtra("filepath", String.valueOf(file));
                startActivity(intent);
                finish();
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                Intent intent = new Intent(this, viewPdfActivity.class);
                intent.putExtra("filepath", String.valueOf(file));
                startActivity(intent);
                finish();
            } else if (file.getName().toLowerCase().endsWith(".pptx") || file.getName().toLowerCase().endsWith(".ppt")) {
                Intent intent = new Intent(this, view_Ppt_Activity.class);
                intent.putExtra("filepath", String.valueOf(file));
                startActivity(intent);
                finish();
            } else {
                AppHelper.ShowSnackbar(tv_version, "File format not supported");
                // From API 30 the gate is all-files access; on older versions it is the two
                // runtime storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(this, Permission_Activity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        // AppHelper.ShowAds is set to 1 only on the routes into MainActivity.
                        AppHelper.ShowAds = 1;
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                } else {
                    if (!checkStoragePermission()) {
                        Intent intent = new Intent(this, Permission_Activity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        AppHelper.ShowAds = 1;
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } else {
            // Reached when the app was opened normally or the external Uri could not be resolved
            // to a path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(this, Permission_Activity.class);
                    startActivity(intent);
                    finish();

                } else {
                    AppHelper.ShowAds = 1;
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();

                }
            } else {
                if (!checkStoragePermission()) {
                    Intent intent = new Intent(this, Permission_Activity.class);
                    startActivity(intent);
                    finish();
                } else {
                    AppHelper.ShowAds = 1;
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Billing is queried only when online; offline, purchaseInAppHelper stays null and the stored
     * flag decides.
     */
    private void checkInApp() {
        if (AppHelper.isNetworkAvailable(this)) {
            purchaseInAppHelper = new PurchaseHelper(this, getInAppHelperListener());
            loadData();
        }
    }

    /**
     * Only onServiceConnected and onPurchasehistoryResponse do any work; the other two callbacks
     * are empty.
     */
    public PurchaseHelper.PurchaseHelperListener getInAppHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {

            @Override
            public void onProductQueryResponse(List<ProductDetails> productDetailsList) {

            }

            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> list) {

            }

            @Override
            public void onServiceConnected(int resultCode) {
                Log.e("::MG::DDD1", "onServiceConnected: " + resultCode);
                // Covers the case where loadData ran before the billing service connected.
                if (isPurchaseQueryPending) {
                    purchaseInAppHelper.getPurchasedItems(BillingClient.ProductType.INAPP);
                    isPurchaseQueryPending = false;
                }

            }

            @Override
            public void onPurchasehistoryResponse(List<com.android.billingclient.api.Purchase> purchasesList) {
                // Example: if PRODUCT_ID is among the purchases, the flag is saved as true, the id
                // is removed from unpurchasedProductIds and no details query follows; otherwise
                // its details are requested. The flag is never reset to false here.
                if (purchasesList != null) {
                    List<String> unpurchasedProductIds = new ArrayList<>();
                    unpurchasedProductIds.add(getString(R.string.PRODUCT_ID));
                    List<String> purchases = new ArrayList<>(unpurchasedProductIds);

                    //Use this to find items that are yet to be purchased
                    List<String> purchasedlist = SearchHelper.getPurchasedProductIdListing(purchasesList);


                    if (purchasedlist.size() > 0) {
                        //Use this to find the items that are already purchased and remove them from list
                        purchases.retainAll(purchasedlist);

                        for (String productid : purchases) {
                            if (productid.equals(getString(R.string.PRODUCT_ID))) {
                                SharedPref.setBoolean(SplashScreen.this, SharedPref.PURCHASE_CHECKER, true);
                                Purchase_Checker.IS_PURCHASE=true;
                            }
                        }

                        unpurchasedProductIds.removeAll(purchasedlist);
                    }
                    //Call this if there are items to be purchased
                    if (unpurchasedProductIds.size() > 0)
                        purchaseInAppHelper.getSkuDetails(unpurchasedProductIds, BillingClient.ProductType.INAPP);

                }

            }
        };
    }

    /**
     * Requests an anchored adaptive banner sized to the full screen width.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating: 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Queries purchases at once if the service is already connected; otherwise defers the query to
     * onServiceConnected.
     */
    private void loadData() {
        if (purchaseInAppHelper != null && purchaseInAppHelper.isServiceConnected()) {
            purchaseInAppHelper.getPurchasedItems(BillingClient.ProductType.INAPP);
        } else {
            isPurchaseQueryPending = true;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the splash timer while in the background so navigation cannot happen then; the
        // next onResume posts a new one through showAds.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the AdView whether or not it was ever attached or loaded.
        mAdView.destroy();
    }
}
