/*
 * Settings screen that switches between light and dark themes, clears recent or bookmarked entries
 * from the app database, and shows a banner ad to users without the pro purchase. The ISDARK
 * preference is read at creation to pick the theme and the switch position, and each toggle writes
 * it and restarts MainActivity in a fresh task. Both clearing actions ask for confirmation in a
 * bottom sheet, then walk the matching DBHelper rows and delete a row only when the other list
 * does not also hold it. The stored purchase flag is copied into the static
 * Purchase_Checker.IS_PURCHASE before the ad decision.
 */
package com.jaldavo.documentviewer.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Models.FileModel;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class Setting_Activity extends AppCompatActivity {

    LinearLayout ll_back;
    LinearLayout ll_remove_recents;
    LinearLayout ll_remove_bookmak;
    LinearLayout ll_nightmode;
    DBHelper dbHelper;
    SwitchCompat switch_on_off;

    /**
     * Created in code rather than inflated; it is added to adlayout only when an ad is to be
     * loaded, and destroyed in onDestroy.
     */
    AdView mAdView;
    RelativeLayout adlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView; the light status bar flag exists only from
        // API 23.
        boolean isDark = SharedPref.getBoolean(this, SharedPref.ISDARK, false);

        if (isDark) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        setContentView(R.layout.activity_setting);

        Window window = getWindow();


        // Status bar colour follows the same dark flag; clearing translucency and enabling bar
        // backgrounds is needed for setStatusBarColor to apply.
        if (SharedPref.getBoolean(Setting_Activity.this, SharedPref.ISDARK, false)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_second_light));
        }


        dbHelper = new DBHelper(this);

        // Refreshing the static flag from preferences lets the ad decision below reflect a
        // purchase stored by the pro screen.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(this, SharedPref.PURCHASE_CHECKER, false);

        ll_back = findViewById(R.id.btn_back_st);
        ll_remove_recents = findViewById(R.id.ll_remove_recents);
        ll_remove_bookmak = findViewById(R.id.ll_remove_bookmarks);
        ll_nightmode = findViewById(R.id.ll_nightmode);
        switch_on_off = findViewById(R.id.switch_on_off);
        adlayout = findViewById(R.id.adlayout);

        // setChecked does not fire the click listener attached later, so matching the switch to
        // the stored theme causes no restart.
        if (SharedPref.getBoolean(this, SharedPref.ISDARK, false)) {
            switch_on_off.setChecked(true);
        } else {
            switch_on_off.setChecked(false);
        }


        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));


        // The ad appears only with a network connection and no recorded purchase; otherwise the
        // container is set to GONE so it takes no space.
        if (AppHelper.isNetworkAvailable(Setting_Activity.this) && !Purchase_Checker.IS_PURCHASE) {
            adlayout.addView(mAdView);
            loadBanner();
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }

        onClickListners();


    }

    private void onClickListners() {

        ll_back.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });


        // Tapping the row flips the switch and stores the new value here, because setChecked does
        // not run the switch's own click listener.
        ll_nightmode.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {


                if (switch_on_off.isChecked()) {
                    switch_on_off.setChecked(false);
                    SharedPref.setBoolean(Setting_Activity.this, SharedPref.ISDARK, false);
                    recreateMain();
                } else {

                    switch_on_off.setChecked(true);
                    SharedPref.setBoolean(Setting_Activity.this, SharedPref.ISDARK, true);
                    recreateMain();

                }

            }
        });


        // By the time a click reaches this listener the switch has already toggled, so isChecked
        // already gives the new state to store.
        switch_on_off.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {

                if (switch_on_off.isChecked()) {
                    SharedPref.setBoolean(Setting_Activity.this, SharedPref.ISDARK, true);
                    recreateMain();

                } else {


                    SharedPref.setBoolean(Setting_Activity.this, SharedPref.ISDARK, false);
                    recreateMain();
                }

            }
        });


        ll_remove_recents.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {

                // The sheet view is inflated without a parent and set as the dialog content; its
                // buttons can be looked up after show because the view already exists.
                final BottomSheetDialog dialog = new BottomSheetDialog(Setting_Activity.this, R.style.BottomSheetDialog);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View sheetView = inflater.inflate(R.layout.remove_bottomsheet, null);

                dialog.setContentView(sheetView);

                dialog.create();
                dialog.show();


                TextView maintext = sheetView.findViewById(R.id.maintext);
                LinearLayout ll_remove = sheetView.findViewById(R.id.ll_remove);
                LinearLayout ll_cancel = sheetView.findViewById(R.id.btn_cancel);

                maintext.setText("Are you sure to remove “all” recent files?");

                ll_remove.setOnClickListener(new OnSingleClickListner() {
                    @Override
                    public void onSingleClick(View v) {

                        dialog.dismiss();
                        // Removal runs only from this confirm button; the settings row passed in
                        // anchors the result snackbar.
                        Removerecents(ll_remove_recents);


                    }
                });


                ll_cancel.setOnClickListener(new OnSingleClickListner() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();

                    }
                });


            }
        });

        ll_remove_bookmak.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {

                final BottomSheetDialog dialog = new BottomSheetDialog(Setting_Activity.this, R.style.BottomSheetDialog);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View sheetView = inflater.inflate(R.layout.remove_bottomsheet, null);

                dialog.setContentView(sheetView);

                dialog.create();
                dialog.show();


                TextView maintext = sheetView.findViewById(R.id.maintext);
                LinearLayout ll_remove = sheetView.findViewById(R.id.ll_remove);
                LinearLayout ll_cancel = sheetView.findViewById(R.id.btn_cancel);

                maintext.setText("Are you sure to remove “all” bookmark files?");

                ll_remove.setOnClickListener(new OnSingleClickListner() {
                    @Override
                    public void onSingleClick(View v) {

                        dialog.dismiss();
                        RemoveBookmark(ll_remove_bookmak);


                    }
                });


                ll_cancel.setOnClickListener(new OnSingleClickListner() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();

                    }
                });


            }
        });


    }


    /**
     * Clearing the task discards the back stack, including this screen, so MainActivity is created
     * afresh after ISDARK has been written.
     */
    private void recreateMain() {

        Intent restart = new Intent(Setting_Activity.this, MainActivity.class);
        restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(restart);

    }


    private void RemoveBookmark(View ll_remove_bookmark) {

        // Each entry from getfiles("no", "yes") is deleted unless checkFileisRecent reports it;
        // such a file keeps its row with updateFilesbybook writing "no", so it stays in the recent
        // list.
        ArrayList<FileModel> bookmarkFiles = dbHelper.getfiles("no", "yes");


        for (int i = 0; i < bookmarkFiles.size(); i++) {
            int fileid = bookmarkFiles.get(i).getId();


            if (!dbHelper.checkFileisRecent(fileid)) {
                dbHelper.deleteFile(fileid);

            } else {
                dbHelper.updateFilesbybook(fileid, bookmarkFiles.get(i).getFilepath(), "no");

            }

        }


        // The snackbar is shown even when no rows matched.
        AppHelper.ShowSnackbar(ll_remove_bookmark, "All bookmarked files removed");
    }


    private void Removerecents(View ll_remove_recents) {


        // Mirror of RemoveBookmark: entries from getfiles("yes", "no") are deleted unless
        // checkFileisBookMark reports them, in which case updateFilesbyrecent writes "no" and the
        // bookmark survives.
        ArrayList<FileModel> recentfiles = dbHelper.getfiles("yes", "no");


        for (int i = 0; i < recentfiles.size(); i++) {
            int fileid = recentfiles.get(i).getId();

            if (!dbHelper.checkFileisBookMark(fileid)) {
                dbHelper.deleteFile(fileid);

            } else {
                dbHelper.updateFilesbyrecent(fileid, recentfiles.get(i).getFilepath(), "no");

            }
        }


        AppHelper.ShowSnackbar(ll_remove_recents, "All recently viewed files removed");

    }

    @Override
    public void onBackPressed() {
        finish();
    }



    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);



        // The ad width is wanted in density-independent pixels: for example, 1080 px at density
        // 2.625 gives 411.4, which the cast truncates to 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdView is created unconditionally in onCreate, so it is non-null here even when the ad
        // was hidden; destroy releases the ad view's resources.
        mAdView.destroy();
    }
}
