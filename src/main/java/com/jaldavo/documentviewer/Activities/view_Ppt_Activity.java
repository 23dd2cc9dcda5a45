/*
 * Shows a presentation file, given in the intent's "filepath" extra, inside this activity. It has
 * toolbar actions, a rotate toggle and a bottom banner ad. onCreate applies the saved theme, shows
 * a progress dialog, decides on the ad, then builds an IOffice callback object and calls openFile.
 * When openFileFinish is called, the document view is moved into mainlayout at full size and the
 * dialog is closed. The more-options action and setpagecount read that view back as mainlayout's
 * first child, cast to APageListView, so both rely on opening having finished.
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

public class view_Ppt_Activity extends AppCompatActivity {

    LinearLayout ll_back, ll_more, ll_share, ll_rotate;
    TextView txt_title;

    AppHelper appHelper;
    String filepath;
    AdView mAdView;
    RelativeLayout adlayout;
    /**
     * Scroll direction chosen with the rotate button; starts true and decides which orientation
     * string and icon the next tap uses.
     */
    boolean isVertical = true;
    private IOffice iOffice;
    RelativeLayout mainlayout;
    ImageView iv_rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved dark-mode flag picks the theme before setContentView; the light status bar
        // flag exists only from API 23 and gives dark icons on the light theme.
        if (SharedPref.getBoolean(this, SharedPref.ISDARK, false)) {

            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_view_ppt);

        // Stays on screen until openFileFinish dismisses it.
        CPD.ShowDialog(this);

        // Reloads the shared static purchase flag from preferences so the ad check below uses the
        // saved value.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(view_Ppt_Activity.this, SharedPref.PURCHASE_CHECKER, false);

        mainlayout = findViewById(R.id.mainlayout);

        ll_back = findViewById(R.id.btn_back);
        ll_more = findViewById(R.id.btn_more);
        ll_share = findViewById(R.id.btn_share);
        ll_rotate = findViewById(R.id.btn_rotate);

        txt_title = findViewById(R.id.title);
        iv_rotate = findViewById(R.id.iv_rotate);

        filepath = getIntent().getStringExtra("filepath");
        // Shows the last path segment: "/sdcard/Slides/plan.pptx" gives "plan.pptx".
        txt_title.setText(filepath.split("/")[filepath.split("/").length - 1]);

        appHelper = new AppHelper();

        adlayout = findViewById(R.id.adlayout);
        // Created even when no ad will be shown, so onDestroy can always destroy it.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));

        // The banner is added and loaded only with a network and no recorded purchase; otherwise
        // the ad area is set to GONE.
        if (AppHelper.isNetworkAvailable(view_Ppt_Activity.this) && Purchase_Checker.IS_PURCHASE == false) {

            adlayout.addView(mAdView);
            loadBanner();
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);

        }

        iOffice = new IOffice() {

            @Override
            public String getAppName() {
                return "ioffice";
            }

            @Override
            public File getTemporaryDirectory() {
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // internal files directory is used in that case.
                File file = view_Ppt_Activity.this.getExternalFilesDir(null);
                if (file != null) {
                    return file;
                } else {
                    return view_Ppt_Activity.this.getFilesDir();
                }
            }

            @Override
            public void openFileFinish() {
                ((ViewGroup) getView().getParent()).removeView(getView());
                // The line above detaches the view from its current parent, since Android throws
                // when a view that already has a parent is added elsewhere; here it fills
                // mainlayout in both directions.
                mainlayout.addView(getView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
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
                return view_Ppt_Activity.this;
            }
        };

        // Opening starts only once the callback exists; the listeners set next read filepath and
        // mainlayout when tapped.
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

                // Assumes mainlayout's first child is the page list view placed there by
                // openFileFinish.
                APageListView view = (APageListView) mainlayout.getChildAt(0);
                appHelper.onOpenMoreOptionsClick(view_Ppt_Activity.this, filepath, view.getPageCount());
            }
        });

        ll_share.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.shareFile(view_Ppt_Activity.this, new File(filepath));
            }
        });

        ll_rotate.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {

                // Switches the document's scroll orientation through iOffice and sets the matching
                // icon; isVertical decides which way the next tap goes.
                if (isVertical) {
                    isVertical = false;
                    iOffice.changeOrientation(view_Ppt_Activity.this, "horizontal");
                    iv_rotate.setImageResource(R.drawable.ic_scroll_horizontal);
                } else {
                    isVertical = true;
                    iOffice.changeOrientation(view_Ppt_Activity.this, "vertical");
                    iv_rotate.setImageResource(R.drawable.ic_scroll_vertical);
                }
            }
        });
    }

    /**
     * filename is shown as the title and replaces the path's last segment.
     */
    public void refresh(String filename) {
        txt_title.setText(filename);
        // With no '/' in filepath, lastIndexOf gives -1, nothing is kept, and filepath becomes
        // filename alone.
        this.filepath = this.filepath.substring(0, this.filepath.lastIndexOf('/') + 1) + filename;
    }


    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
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

        // Converts the screen width to dp and truncates: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void setpagecount(int pageno) {
        APageListView view = (APageListView) mainlayout.getChildAt(0);
        // pageno counts from 1 while the index counts from 0, so page 3 shows index 2.
        view.showPDFPageForIndex(pageno - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view, which exists whether or not an ad was loaded.
        mAdView.destroy();
    }
}
