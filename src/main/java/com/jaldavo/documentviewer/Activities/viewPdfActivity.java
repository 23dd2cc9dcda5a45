/*
 * Shows a PDF file, named in the intent's "filepath" extra, in a PDFView. It adds back,
 * more-options, share and swipe-direction buttons, and a bottom banner ad. onCreate applies the
 * saved theme, reads the purchase flag, decides on the ad, then calls displayPDF and sets up the
 * listeners. displayPDF loads the file without a password. When the load fails with the password
 * message, a dialog asks for one and displayPdfWithPassword reloads with it. Its own matching
 * error handler repeats this until a load works or the user cancels, which closes the activity.
 * setpagecount and refresh are public entry points that jump to a page or update the path after a
 * rename.
 */
package com.jaldavo.documentviewer.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class viewPdfActivity extends AppCompatActivity {

    LinearLayout ll_back, ll_more, ll_share, ll_rotate;
    TextView txt_title;

    PDFView pdfView;
    int position = -1;
    AppHelper appHelper;
    String filepath;

    AdView mAdView;
    RelativeLayout adlayout;
    /**
     * Current swipe direction; the rotate button flips it and passes the new value to
     * setSwipeVertical.
     */
    boolean isVertical = true;

    ImageView iv_rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen from the saved dark-mode flag before setContentView so the layout
        // inflates with it; the light status bar flag exists only from API 23.
        if (SharedPref.getBoolean(viewPdfActivity.this, SharedPref.ISDARK, false)) {

            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
        }
        setContentView(R.layout.activity_view_pdf);

        // Reloads the shared static purchase flag from preferences before the ad check below reads
        // it.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(viewPdfActivity.this, SharedPref.PURCHASE_CHECKER, false);

        pdfView = findViewById(R.id.pdfView);
        ll_back = findViewById(R.id.btn_back);
        ll_more = findViewById(R.id.btn_more);
        ll_share = findViewById(R.id.btn_share);
        ll_rotate = findViewById(R.id.btn_rotate);
        adlayout = findViewById(R.id.adlayout);

        txt_title = findViewById(R.id.title);
        iv_rotate = findViewById(R.id.iv_rotate);
        filepath = getIntent().getStringExtra("filepath");
        // The title is the last path segment: "/sdcard/Docs/guide.pdf" shows "guide.pdf".
        txt_title.setText(filepath.split("/")[filepath.split("/").length - 1]);

        appHelper = new AppHelper();

        // Created even when no ad is shown, so onDestroy always has a view to destroy.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));
        // The banner is added and loaded only with a network connection and no recorded purchase;
        // otherwise the ad area is set to GONE.
        if (AppHelper.isNetworkAvailable(viewPdfActivity.this) && Purchase_Checker.IS_PURCHASE == false) {

            adlayout.addView(mAdView);
            loadBanner();
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);

        }

        // The file is loaded once the views are found, and load failures arrive through the error
        // listener built in displayPDF.
        displayPDF();
        setOnCliCkListner();
    }

    private void displayPDF() {

        // Only errors whose message contains the password text open a dialog. Other load errors
        // show a short message.
        OnErrorListener onErrorListener = new OnErrorListener() {
            @Override
            public void onError(Throwable t) {

                // String.valueOf turns a null message into "null", so contains cannot throw. Only
                // this exact phrase opens the dialog; any other wording goes to the snackbar
                // branch.
                if (String.valueOf(t.getMessage()).contains("Password required or incorrect password")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(viewPdfActivity.this, R.style.AlertDialogCustom);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.password_layout, null);


                    builder.setView(dialogView);
                    // Back or a tap outside closes only the dialog; unlike the cancel button, this
                    // leaves the activity open.
                    builder.setCancelable(true);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // A transparent window background lets password_layout draw its own background
                    // shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final EditText passwordField = dialogView.findViewById(R.id.et_password);

                    // Focus and the soft keyboard are requested 1000 ms later, after the dialog
                    // has had time to appear on screen.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            passwordField.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }, 1000);

                    TextView txt_ok = dialogView.findViewById(R.id.btn_txtok);
                    RelativeLayout iv_cancel_btn = dialogView.findViewById(R.id.iv_cancel);

                    txt_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The dialog is dismissed before reloading. A wrong password fails
                            // again and opens a fresh dialog from displayPdfWithPassword's own
                            // listener, so retries are unlimited.
                            dialog.dismiss();

                            displayPdfWithPassword(passwordField.getText().toString());
                        }
                    });

                    // Cancel closes both the dialog and the viewer, so a locked file the user
                    // won't unlock is not left open.
                    iv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            finish();
                        }
                    });
                } else {
                    // Any other failure, including one with a null message, shows a snackbar over
                    // the PDFView and keeps the activity open.
                    AppHelper.ShowSnackbar(pdfView, "File could not be opened");
                }
            }
        };
        pdfView.fromFile(new File(filepath))
                .enableSwipe(true)
                .enableAnnotationRendering(true)
                .onError(onErrorListener)
                .load();

    }

    /**
     * Loads the same file again with the typed password added to the builder. The error handler
     * below repeats displayPDF's, so a wrong entry opens a new dialog whose OK button calls this
     * method again with the new text. Each attempt is a fresh load, and the password is held only
     * in this call.
     */
    private void displayPdfWithPassword(String password) {

        OnErrorListener onErrorListener = new OnErrorListener() {
            @Override
            public void onError(Throwable t) {

                if (String.valueOf(t.getMessage()).contains("Password required or incorrect password")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(viewPdfActivity.this, R.style.AlertDialogCustom);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.password_layout, null);


                    builder.setView(dialogView);
                    builder.setCancelable(true);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final EditText passwordField = dialogView.findViewById(R.id.et_password);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            passwordField.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }, 1000);

                    TextView txt_ok = dialogView.findViewById(R.id.btn_txtok);
                    RelativeLayout iv_cancel_btn = dialogView.findViewById(R.id.iv_cancel);

                    txt_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            // Each retry is a new call that starts a separate load with whatever
                            // is typed now; earlier entries are not kept.
                            displayPdfWithPassword(passwordField.getText().toString());
                        }
                    });

                    iv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // As in displayPDF, cancelling from a retry dialog also closes the
                            // viewer.
                            finish();
                        }
                    });
                } else {
                    AppHelper.ShowSnackbar(pdfView, "File could not be opened");
                }
            }
        };
        // Besides the password, the builder options match displayPDF, so swipe and annotation
        // rendering act the same after unlocking.
        pdfView.fromFile(new File(filepath))
                .password(password)
                .enableSwipe(true)
                .enableAnnotationRendering(true)
                .onError(onErrorListener)
                .load();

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
                // Passes the PDFView's page count at tap time to the options sheet.
                appHelper.onOpenMoreOptionsClick(viewPdfActivity.this, filepath, pdfView.getPageCount());
            }
        });

        ll_share.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.shareFile(viewPdfActivity.this, new File(filepath));
            }
        });

        ll_rotate.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {

                // Flips the swipe axis of the loaded PDF and sets the icon to match the new
                // direction; isVertical keeps the two in step across taps.
                if (isVertical) {
                    isVertical = false;
                    pdfView.setSwipeVertical(false);
                    iv_rotate.setImageResource(R.drawable.ic_scroll_horizontal);
                } else {
                    isVertical = true;
                    pdfView.setSwipeVertical(true);
                    iv_rotate.setImageResource(R.drawable.ic_scroll_vertical);
                }
            }
        });
    }

    /**
     * Called after a rename to put filename in place of the last path segment; the folders are
     * kept as they are.
     */
    public void refresh(String filename){
        txt_title.setText(filename);
        // Keeps everything up to and including the last '/': "/sdcard/Docs/a.pdf" with "b.pdf"
        // becomes "/sdcard/Docs/b.pdf".
        this.filepath = this.filepath.substring(0, this.filepath.lastIndexOf('/') + 1) + filename;
    }


    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is set before loadAd and is computed from the screen width.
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

        // Converts pixels to dp and truncates: 1440 px at density 3.5 is 411.4, so 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void setpagecount(int pageno) {
        // pageno counts from 1 but jumpTo takes a 0-based index, so page 1 goes to 0; true asks
        // for an animated move.
        pdfView.jumpTo(pageno - 1, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view, which exists whether or not an ad was loaded.
        mAdView.destroy();
    }
}
