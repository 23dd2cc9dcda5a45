/*
 * Shows a Word or text document through the IOffice component inside mainlayout, with toolbar
 * buttons for back, more options, share and scroll direction. onCreate reads the "filepath" extra,
 * shows a progress dialog, sets up the bottom banner for online unpurchased users and opens the
 * file. The openFileFinish callback moves the rendered view into mainlayout, sets vertical
 * scrolling and dismisses the dialog. The more-options button and setpagecount treat mainlayout's
 * first child as the page list, so they depend on openFileFinish having run.
 */
package com.jaldavo.documentviewer.Activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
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
import com.jaldavo.office.system.beans.pagelist.APageListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class View_Document_activity extends AppCompatActivity {
    LinearLayout ll_back, ll_more, ll_share, toolbar,ll_rotate;
    RelativeLayout mainlayout, adlayout;
    AdView mAdView;
    AppHelper appHelper;
    TextView txt_title;
    String filepath;
    /**
     * Tracks the current scroll direction for the rotate toggle; starts true to match the
     * "vertical" mode set in openFileFinish.
     */
    boolean isVertical = true;
    ImageView iv_rotate;
    private IOffice iOffice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedPref.getBoolean(View_Document_activity.this, SharedPref.ISDARK, false)) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_view_document);
        // The dialog stays up until openFileFinish dismisses it.
        CPD.ShowDialog(this);
        // Refreshed from SharedPref before the banner decision below.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(View_Document_activity.this, SharedPref.PURCHASE_CHECKER, false);

        mainlayout=findViewById(R.id.mainlayout);
        ll_back = findViewById(R.id.btn_back);
        ll_more = findViewById(R.id.btn_more);
        ll_share = findViewById(R.id.btn_share);
        ll_rotate = findViewById(R.id.btn_rotate);
        txt_title = findViewById(R.id.title);
        iv_rotate = findViewById(R.id.iv_rotate);

        appHelper = new AppHelper();

        filepath = getIntent().getStringExtra("filepath");
        // The title is the text after the last '/'. Example: "/docs/report.docx" gives
        // "report.docx", and a path without '/' is used whole.
        String[] filenameArray= filepath.split("/");
        String filename=filenameArray[filenameArray.length - 1];
        txt_title.setText(filename);

        adlayout = findViewById(R.id.adlayout);

        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));
        // The banner is attached only when online and unpurchased; in both other cases the
        // container and AdView are hidden.
        if (AppHelper.isNetworkAvailable(View_Document_activity.this)) {
            if (!Purchase_Checker.IS_PURCHASE) {
                adlayout.addView(mAdView);
                loadBanner();
            } else {
                adlayout.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
            }
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }


        iOffice = new IOffice() {
            @Override
            public Activity getActivity() {
                return View_Document_activity.this;
            }

            @Override
            public void openFileFinish() {
                ((ViewGroup)getView().getParent()).removeView(getView());
                // The view is detached from its current parent first because Android refuses to
                // add a view that already has a parent to another ViewGroup.
                mainlayout.addView(getView());
                iOffice.changeOrientation(View_Document_activity.this, "vertical");
                CPD.DismissDialog();
            }

            @Override
            public void fullScreen(boolean flag) {

            }

            @Override
            public void firstimefullScreen(boolean flag) {

            }

            @Override
            public void changeWordPage(String type, String pageindex) {

            }

            @Override
            public String getAppName() {
                return "officebuddy";
            }

            @Override
            public File getTemporaryDirectory() {
                // Uses the app-specific external directory and falls back to internal storage when
                // getExternalFilesDir returns null, for example when external storage is
                // unavailable.
                File tempDir = View_Document_activity.this.getExternalFilesDir(null);
                if (tempDir == null) {
                    tempDir = View_Document_activity.this.getFilesDir();
                }
                return tempDir;
            }

            @Override
            public void changePPTPage(String type, String pageindex) {

            }
        };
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
                // The cast assumes the view added in openFileFinish is mainlayout's first child.
                APageListView pageListView = (APageListView) mainlayout.getChildAt(0);

                appHelper.onOpenMoreOptionsClick(View_Document_activity.this, filepath, pageListView.getPageCount());

            }
        });

        ll_share.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                AppHelper.shareFile(View_Document_activity.this, new File(filepath));
            }
        });

        ll_rotate.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {

                // Each tap flips the mode. Example: the first tap switches to "horizontal" with
                // the horizontal icon, and the next one switches back.
                if (isVertical){
                    isVertical = false;
                    iOffice.changeOrientation(View_Document_activity.this, "horizontal");
                    iv_rotate.setImageResource(R.drawable.ic_scroll_horizontal);
                }else{
                    isVertical = true;
                    iOffice.changeOrientation(View_Document_activity.this, "vertical");
                    iv_rotate.setImageResource(R.drawable.ic_scroll_vertical);
                }
            }
        });

    }

    /**
     * Only the title text and the stored path change; the displayed document is not reopened.
     */
    public void refresh(String title) {
        txt_title.setText(title);
        // Puts title in place of the last path segment only. For example, "/docs/old.docx" with
        // "new.docx" gives "/docs/new.docx".
        filepath=filepath.substring(0, filepath.lastIndexOf('/') + 1) + title;
    }

    public void setpagecount(int pageno) {
        // Relies on the same first-child page list as the more-options button.
        APageListView pageListView = (APageListView) mainlayout.getChildAt(0);
        // pageno is 1-based and the view's index is 0-based, so page 3 maps to index 2.
        pageListView.showPDFPageForIndex(pageno - 1);
    }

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

        // Same pixel-to-dp conversion as in the splash screen: 1080 px at density 3.0 gives 360
        // dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner whether or not it was attached.
        mAdView.destroy();
    }
}
