/*
 * A menu screen that links to settings, an external file picker, other apps, rating, sharing and
 * the privacy policy, with an adaptive bottom banner when online and Purchase_Checker.IS_PURCHASE
 * is false. Opening settings while online goes through an interstitial: the tap resets adTimedOut,
 * loadad shows a progress dialog and starts loading, and a 7-second runnable on handler races the
 * load callbacks. Whichever finishes first dismisses the dialog and leads to Setting_Activity, and
 * the other path is cancelled through handler.removeCallbacksAndMessages or returns early through
 * adTimedOut. Files chosen through activityResultLauncher are routed by extension to the matching
 * viewer activity.
 */
package com.jaldavo.documentviewer.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.CPD;
import com.jaldavo.documentviewer.Helpers.FileUtils;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;

public class More_Option extends AppCompatActivity {
    LinearLayout ll_setting, ll_filemanager, ll_rateus, ll_privacy_policy, ll_shareapp, ll_ourapps, btn_back_st;
    AdView mAdView;
    RelativeLayout adlayout;
    boolean isDark = false;
    /**
     * Created on the main thread with the activity, so its runnables run on the UI thread; it only
     * carries the settings timeout, which is why clearing all its callbacks cancels that timeout.
     */
    Handler handler = new Handler();
    /**
     * Holds the interstitial only from onAdLoaded until it is dismissed or fails to show; null
     * tells the timeout runnable that no ad arrived.
     */
    InterstitialAd mInterstitialAd = null;
    /** Set once the 7-second wait has opened settings, so a later load answer is ignored. */
    boolean adTimedOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field, unlike the other screens; the theme must still be set before
        // setContentView for inflated views to use it.
        isDark = SharedPref.getBoolean(this, SharedPref.ISDARK, false);
        if (isDark) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_more_option);

        ll_setting = findViewById(R.id.ll_setting);
        ll_filemanager = findViewById(R.id.ll_filemanager);
        ll_rateus = findViewById(R.id.ll_rate_us);
        ll_privacy_policy = findViewById(R.id.ll_privacy_policy);
        ll_shareapp = findViewById(R.id.ll_share_app);
        ll_ourapps = findViewById(R.id.ll_our_apps);
        btn_back_st = findViewById(R.id.btn_back_st);
        adlayout = findViewById(R.id.adlayout);

        onclickListeners();

        // The AdView is always created, so onDestroy can destroy it without a check, but it is
        // only attached and loaded when online and not purchased; otherwise the whole container is
        // hidden.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));
        if (AppHelper.isNetworkAvailable(this) && !Purchase_Checker.IS_PURCHASE) {
            adlayout.addView(mAdView);
            loadBanner();
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }
    }

    private void onclickListeners() {
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.isNetworkAvailable(More_Option.this)) {
                    // Reset on every tap so an earlier timeout does not make this load's callbacks
                    // return early.
                    adTimedOut = false;
                    loadad();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A loaded ad is normally shown by onAdLoaded, which also removes this
                            // runnable; reaching the else branch means seven seconds passed with
                            // no load answer, so settings opens directly and adTimedOut makes a
                            // late answer be dropped.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(More_Option.this);
                            } else {
                                adTimedOut = true;
                                CPD.DismissDialog();
                                opensettingActivity();
                            }
                        }
                    }, 7000);
                } else {
                    // Offline, settings opens at once with no dialog or ad.
                    opensettingActivity();
                }
            }
        });

        btn_back_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_filemanager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExternalFilemanger();
            }
        });
        ll_ourapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApp();
            }
        });
        ll_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showrateUsDialog();
            }
        });
        ll_shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        ll_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openprivacyPolicyActivity();
            }
        });
    }

    /**
     * Needs a connection because the next screen fetches its list from Remote Config; offline it
     * only shows a snackbar.
     */
    private void moreApp() {
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(More_Option.this, MoreAppsActivity.class));
        } else {
            AppHelper.ShowSnackbar(ll_setting, getResources().getString(R.string.no_internet_msg));
        }
    }

    private void shareApp() {
        // Plain-text share through a system chooser, with the app name as subject and share_text
        // as body.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        startActivity(Intent.createChooser(share, "choose one"));
    }

    private void openprivacyPolicyActivity() {
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(More_Option.this, Privacy_Policy.class));
        } else {
            AppHelper.ShowSnackbar(ll_setting, getResources().getString(R.string.no_internet_msg));
        }
    }

    private void showrateUsDialog() {
        rateappdialog();
    }

    private void rateappdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rate_us_screen, null);
        builder.setView(view);
        AlertDialog ratedialog = builder.create();
        ratedialog.show();
        // The window background is made transparent after show, so only the inflated layout's own
        // shape is visible around the content.
        ratedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout layout = view.findViewById(R.id.rate_mainlayout);

        ImageView rate_1 = view.findViewById(R.id.rate_1);
        ImageView rate_2 = view.findViewById(R.id.rate_2);
        ImageView rate_3 = view.findViewById(R.id.rate_3);
        ImageView rate_4 = view.findViewById(R.id.rate_4);
        ImageView rate_5 = view.findViewById(R.id.rate_5);
        TextView titleTxt = view.findViewById(R.id.title_txt);

        RelativeLayout thanks = view.findViewById(R.id.btn_thanks);
        RelativeLayout cancel = view.findViewById(R.id.iv_cancel);

        cancel.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                ratedialog.dismiss();
            }
        });

        // Each star tap fills that star and the ones before it and replaces the thanks button's
        // listener, so the last tap wins: tapping rate_3 then rate_5 leaves five filled stars and
        // thanks opens the store.
        rate_1.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                rate_1.setImageResource(R.drawable.ic_star_select);
                rate_2.setImageResource(R.drawable.ic_star_unselect);
                rate_3.setImageResource(R.drawable.ic_star_unselect);
                rate_4.setImageResource(R.drawable.ic_star_unselect);
                rate_5.setImageResource(R.drawable.ic_star_unselect);
                // For one to four stars, thanks only closes the dialog and shows a thank-you
                // snackbar.
                thanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ratedialog.dismiss();
                        ratemsg();
                    }
                });

            }
        });

        rate_2.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                rate_1.setImageResource(R.drawable.ic_star_select);
                rate_2.setImageResource(R.drawable.ic_star_select);
                rate_3.setImageResource(R.drawable.ic_star_unselect);
                rate_4.setImageResource(R.drawable.ic_star_unselect);
                rate_5.setImageResource(R.drawable.ic_star_unselect);
                thanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ratedialog.dismiss();
                        ratemsg();
                    }
                });

            }
        });

        rate_3.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                rate_1.setImageResource(R.drawable.ic_star_select);
                rate_2.setImageResource(R.drawable.ic_star_select);
                rate_3.setImageResource(R.drawable.ic_star_select);
                rate_4.setImageResource(R.drawable.ic_star_unselect);
                rate_5.setImageResource(R.drawable.ic_star_unselect);
                thanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ratedialog.dismiss();
                        ratemsg();
                    }
                });

            }
        });

        rate_4.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                rate_1.setImageResource(R.drawable.ic_star_select);
                rate_2.setImageResource(R.drawable.ic_star_select);
                rate_3.setImageResource(R.drawable.ic_star_select);
                rate_4.setImageResource(R.drawable.ic_star_select);
                rate_5.setImageResource(R.drawable.ic_star_unselect);
                thanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ratedialog.dismiss();
                        ratemsg();
                    }
                });

            }
        });
        rate_5.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                rate_1.setImageResource(R.drawable.ic_star_select);
                rate_2.setImageResource(R.drawable.ic_star_select);
                rate_3.setImageResource(R.drawable.ic_star_select);
                rate_4.setImageResource(R.drawable.ic_star_select);
                rate_5.setImageResource(R.drawable.ic_star_select);
                thanks.setOnClickListener(new OnSingleClickListner() {
                    @Override
                    public void onSingleClick(View v) {
                        ratedialog.dismiss();
                        try {
                            // Tries the market_id prefix plus the package name first; if no
                            // activity handles that URI, startActivity throws
                            // ActivityNotFoundException and the play_link prefix is used instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_id) + getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_link) + getPackageName())));
                        }
                    }
                });

            }
        });

        // Set last as the starting listener: until a star is tapped, thanks only prompts for a
        // rating, and any star tap replaces it.
        thanks.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                AppHelper.ShowSnackbar(thanks, "Choose shining star and tap on 'Rate Now' button.");
            }
        });
    }

    /**
     * Shows a progress dialog that the load and show callbacks dismiss. Settings opens after the
     * ad is dismissed or fails to show, or straight away if loading fails.
     */
    public void loadad() {
        // The dialog stays up until a load or show callback, or the timeout, dismisses it.
        CPD.ShowDialog(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.FORMAT_CLICK_FS_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Once the timeout has opened settings, a late ad is dropped, so the user does not
                // get an interstitial and a second settings launch.
                if (adTimedOut) return;
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A show failure still leads to settings, so the tap always ends on that
                        // screen.
                        mInterstitialAd = null;
                        CPD.DismissDialog();
                        opensettingActivity();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // The ad now covers the screen, so only the dialog is closed here;
                        // settings waits for the dismissal.
                        CPD.DismissDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                        CPD.DismissDialog();
                        opensettingActivity();
                    }
                });

                // Cancels the pending 7-second runnable, which would otherwise find
                // mInterstitialAd set and call show on the same ad again.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                mInterstitialAd.show(More_Option.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (adTimedOut) return;
                mInterstitialAd = null;
                CPD.DismissDialog();
                // the pending timeout would otherwise open the settings screen a second time
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                opensettingActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending 7-second wait must not open settings from a closed screen.
        handler.removeCallbacksAndMessages(null);
        // Safe to call unconditionally because onCreate always creates mAdView, attached or not.
        mAdView.destroy();
    }

    private void ratemsg() {
        // Anchored to ll_setting because the rating dialog is already dismissed when this runs.
        AppHelper.ShowSnackbar(ll_setting, "Thanks for rate us!");
    }
    /**
     * Registered in a field initializer so registration happens before the activity is started,
     * which the AndroidX result API requires; registering later, such as inside a click listener,
     * throws.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Cancelled picks, results without an intent and a null path from
                            // FileUtils.getPath all end without opening any screen.
                            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                                Uri data = result.getData().getData();
                                String path = FileUtils.getPath(More_Option.this, data);
                                if (path != null) {
                                    File file = new File(path);

                                    // The name is lower-cased first, so "REPORT.PDF" opens too.
                                    // Other extensions are ignored silently. Each viewer
                                    // receives the path as the "filepath" string extra.
                                    if (file.getName().toLowerCase().endsWith(".xlsx") || file.getName().toLowerCase().endsWith(".xls")) {
                                        Intent intent = new Intent(More_Option.this, View_Excel_Activity.class);
                                        intent.putExtra("filepath", String.valueOf(file));
                                        startActivity(intent);
                                    } else if (file.getName().toLowerCase().endsWith(".docx") || file.getName().toLowerCase().endsWith(".doc") || file.getName().toLowerCase().endsWith(".txt")) {
                                        Intent intent = new Intent(More_Option.this, View_Document_activity.class);
                                        intent.putExtra("filepath", String.valueOf(file));
                                        startActivity(intent);
                                    } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                                        Intent intent = new Intent(More_Option.this, viewPdfActivity.class);
                                        intent.putExtra("filepath", String.valueOf(file));
                                        startActivity(intent);
                                    } else if (file.getName().toLowerCase().endsWith(".pptx") || file.getName().toLowerCase().endsWith(".ppt")) {
                                        Intent intent = new Intent(More_Option.this, view_Ppt_Activity.class);
                                        intent.putExtra("filepath", String.valueOf(file));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });

    private void openExternalFilemanger() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");
        Intent chooserIntent = Intent.createChooser(intent, "Choose a file");
        activityResultLauncher.launch(chooserIntent);
    }

    /**
     * Every settings path ends here, and each call starts a new Setting_Activity.
     */
    private void opensettingActivity() {
        Intent intent = new Intent(this, Setting_Activity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Width in dp is widthPixels divided by density, truncated: a 1080-pixel screen at density
     * 2.625 gives 411 dp, and the SDK returns an anchored banner of that width with a height
     * chosen for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / density));
    }
}
