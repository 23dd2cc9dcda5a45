/*
 * Shows a spreadsheet file, passed in the intent's "filepath" extra, inside this activity. It has
 * back, more-options and share buttons and a bottom banner ad. onCreate applies the saved light or
 * dark theme, shows a progress dialog, refreshes the purchase flag and adds the ad only when there
 * is a network and no purchase. It then builds an IOffice callback object and calls openFile. When
 * openFileFinish comes back, the sheet view is added to mainlayout and the dialog is closed.
 * filepath is shared state: the toolbar actions read it when tapped, and refresh rewrites its last
 * segment.
 */
package com.jaldavo.documentviewer.Activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.CPD;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.jaldavo.office.IOffice;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class View_Excel_Activity extends AppCompatActivity {

    LinearLayout ll_back, ll_more, ll_share, ll_rotate;
    TextView txt_title;

    AppHelper appHelper;
    String filepath;
    AdView mAdView;
    RelativeLayout adlayout;
    /**
     * Tracks the scroll direction picked with the rotate button; it starts true and flips on each
     * tap, choosing both the orientation string and the icon.
     */
    boolean isVertical = true;
    /**
     * Built in onCreate; the same object opens the file and receives the call when opening has
     * finished.
     */
    private IOffice iOffice;
    RelativeLayout mainlayout;
    ImageView iv_rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The theme comes from the saved dark-mode flag and is set before setContentView, so the
        // inflated layout uses it; the light status bar flag exists only from API 23 and gives
        // dark status icons on the light theme.
        if (SharedPref.getBoolean(this, SharedPref.ISDARK, false)) {

            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_view_excel_document);

        // The dialog stays up until openFileFinish dismisses it.
        CPD.ShowDialog(this);

        // Reloads the shared static purchase flag from preferences so the ad decision below reads
        // the saved value.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(View_Excel_Activity.this, SharedPref.PURCHASE_CHECKER, false);

        mainlayout = findViewById(R.id.mainlayout);

        ll_back = findViewById(R.id.btn_back);
        ll_more = findViewById(R.id.btn_more);
        ll_share = findViewById(R.id.btn_share);
        ll_rotate = findViewById(R.id.btn_rotate);

        // The rotate button is not shown in this viewer.
        ll_rotate.setVisibility(View.GONE);

        txt_title = findViewById(R.id.title);
        iv_rotate = findViewById(R.id.iv_rotate);

        filepath = getIntent().getStringExtra("filepath");
        // The title is the last path segment: "/storage/Docs/budget.xlsx" splits into "",
        // "storage", "Docs", "budget.xlsx", so "budget.xlsx" is shown.
        txt_title.setText(filepath.split("/")[filepath.split("/").length - 1]);

        appHelper = new AppHelper();

        adlayout = findViewById(R.id.adlayout);
        // The AdView is created whether or not an ad is shown, so onDestroy can call destroy on it
        // in both cases.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));

        // A banner is added and loaded only with a network connection and no recorded purchase;
        // otherwise the ad area is set to GONE so it takes no space.
        if (AppHelper.isNetworkAvailable(View_Excel_Activity.this) && Purchase_Checker.IS_PURCHASE == false) {

            adlayout.addView(mAdView);
            loadBanner();
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);

        }

        iOffice = new IOffice() {

            @Override
            public String getAppName() {
                return "All Document Reader";
            }

            @Override
            public File getTemporaryDirectory() {

                // getExternalFilesDir returns null when shared storage is not available, so the
                // app's internal files directory is used instead.
                File file = View_Excel_Activity.this.getExternalFilesDir(null);
                if (file != null) {
                    return file;
                } else {
                    return View_Excel_Activity.this.getFilesDir();
                }
            }

            @Override
            public void openFileFinish() {
                // Called when opening is done: the sheet view joins mainlayout and the progress
                // dialog from onCreate is closed.
                mainlayout.addView(getSheetview());
                CPD.DismissDialog();
            }

            @Override
            public void fullScreen(boolean mode) {

            }

            @Override
            public void firstimefullScreen(boolean mode) {

            }

            @Override
            public void changeWordPage(String view, String pagename) {

            }

            @Override
            public void changePPTPage(String view, String pagename) {

            }

            @Override
            public Activity getActivity() {
                return View_Excel_Activity.this;
            }
        };

        // Opening starts only after the callback object exists. The listeners set next read
        // filepath at tap time, so a later refresh is seen by share and more options.
        iOffice.openFile(filepath);

        setOnCliCkListner();
    }

    private void setOnCliCkListner() {

        ll_back.setOnClickListener(new OnSingleClickListner() {

            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        ll_more.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {

                appHelper.onOpenMoreOptionsClick(View_Excel_Activity.this, filepath, 1);
            }
        });

        ll_share.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.shareFile(View_Excel_Activity.this, new File(filepath));
            }
        });

        ll_rotate.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {

                if (isVertical) {
                    isVertical = false;
                    iOffice.changeOrientation(View_Excel_Activity.this, "horizontal");
                    iv_rotate.setImageResource(R.drawable.ic_scroll_horizontal);
                } else {
                    isVertical = true;
                    iOffice.changeOrientation(View_Excel_Activity.this, "vertical");
                    iv_rotate.setImageResource(R.drawable.ic_scroll_vertical);
                }
            }
        });

    }

    /**
     * Called after a rename to swap the last path segment for filename, so "/x/a/a" with "b"
     * becomes "/x/a/b".
     */
    public void refresh(String filename) {

        txt_title.setText(filename);
        // If filepath has no '/', lastIndexOf gives -1, the kept prefix is empty, and filepath
        // becomes just filename.
        this.filepath = this.filepath.substring(0, this.filepath.lastIndexOf('/') + 1) + filename;
    }


    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size must be on the view before loadAd; it follows the current screen width.
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, so 392 is passed on.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view, which exists even when no ad was loaded.
        mAdView.destroy();
    }
}
