/*
 * Home screen of a document browser. On creation it applies a light or dark theme from a saved
 * flag, checks storage access and, if granted, queries the media store into six shared static file
 * lists (all, pdf, doc, ppt, txt, xls) whose sizes fill the category count labels. Category cards
 * open DocumentActivity with a numeric position, and the shared AppHelper.ShowAds value decides
 * whether an interstitial ad comes first. A ViewPager2 holds all, recent and bookmarked file
 * fragments, and its tab buttons and page callback keep the highlighted tab in sync. Typing in the
 * search box filters an AllFilesAdapter built over the all-files list. onResume re-queries after a
 * restart, reloads a remote-config promoted-app tile and prepares an exit dialog with a native ad;
 * onBackPressed clears the search, shows that dialog, or needs a second press within three
 * seconds.
 */
package com.jaldavo.documentviewer.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.documentviewer.Adapters.AllFilesAdapter;
import com.jaldavo.documentviewer.Adapters.ViewPagerAdapter;
import com.jaldavo.documentviewer.Fragments.All_Files_Fragment;
import com.jaldavo.documentviewer.Fragments.Bookmark_Files_Fragment;
import com.jaldavo.documentviewer.Fragments.Recent_Files_Fragment;
import com.jaldavo.documentviewer.Helpers.AdsUtils;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.CPD;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.jaldavo.documentviewer.databinding.DialogExitNativeBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds view references plus ad, dialog and promo-tile state. Most fields are package-private and
 * are assigned once in onCreate, and the listener methods and queries read them afterwards.
 */
public class MainActivity extends AppCompatActivity {
    CardView pdf, doc, excel, ppt, txt, moreapps, allfiles;
    LinearLayout allmain;
    EditText searchView;
    ImageView pro_icon, more_option_icon;
    TextView btn_allfiles, btn_recentfiles, btn_bookmarkfiles;
    All_Files_Fragment allFilesFragment;
    Recent_Files_Fragment recentFilesFragment;
    Bookmark_Files_Fragment bookmarkFilesFragment;
    ViewPager2 viewPager2;
    Typeface typefaceselect, typefaceunselect;
    HorizontalScrollView horizontalscroll;
    TextView allfilesize, pdffilesize, xlsfilesize, pptfilesize, txtfilesize, docfilesize, tv_moreapps;
    LinearLayout ll_mainlayout;
    RelativeLayout adlayout;
    private RelativeLayout main_layout;
    RecyclerView searchrv;
    AllFilesAdapter adapter;
    /**
     * Set by a Back press that does not open the exit dialog, and reset after 3000 ms by a posted
     * Runnable. A second press while it is still true finishes the task.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Filled by the get*List queries below; each query clears only its own list before refilling
     * it. The lists are public static, so they outlive this activity instance and any class can
     * read them. fileList is also the backing list handed to each new AllFilesAdapter.
     */
    public static ArrayList<File> fileList = new ArrayList<>();
    public static ArrayList<File> docfilelist = new ArrayList<>();
    public static ArrayList<File> pptfileList = new ArrayList<>();
    public static ArrayList<File> pdffileList = new ArrayList<>();
    public static ArrayList<File> xlsfileList = new ArrayList<>();
    public static ArrayList<File> txtfileList = new ArrayList<>();
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    ImageView iv_emptyview, iv_moreapp;
    /**
     * Static so that the static loadEmptyView can reach it; it holds the view found by the most
     * recent onCreate of this activity.
     */
    static RelativeLayout emptylay;
    File dir;
    boolean fromexternal = true;
    /**
     * AppsList is the full promo list parsed from remote config; RandomAppsList holds the one
     * entry pickRandomApp drew from it, which both the tile and its click handler use.
     */
    ArrayList<HashMap<String, String>> AppsList = new ArrayList<>();
    ArrayList<HashMap<String, String>> RandomAppsList = new ArrayList<>();
    /**
     * Set in onRestart and consumed in onResume, so refreshData runs only when the activity comes
     * back from being stopped, not on first launch.
     */
    boolean isRestarted = false;
    /**
     * Loaded only in onCreate; every later colour choice in the tab handlers branches on this
     * cached value.
     */
    boolean isDark = false;
    /**
     * Built lazily by setUpExitDialog or showExitDialog, whichever runs first, and then reused.
     * doExit tells its dismiss listener whether the Yes button closed it.
     */
    AlertDialog exitDialog = null;
    boolean doExit = false;
    /**
     * Re-inflated on every setUpExitDialog call; refreshNative loads the ad into its adFrame and
     * installs its root as the dialog's view.
     */
    DialogExitNativeBinding exitDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved dark-mode flag, default false, selects the theme. setTheme has to run before
        // setContentView below for the layout to inflate with that theme's attributes.
        isDark = SharedPref.getBoolean(this, SharedPref.ISDARK, false);
        if (isDark) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status-bar icons on the light
            // theme, exists only from API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        // Both branches clear the translucent flag and enable FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
        // which setStatusBarColor needs in order to take effect; only the colour differs between
        // them.
        if (isDark) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_second_light));
        }
        // Copies the saved purchase flag into the static Purchase_Checker.IS_PURCHASE, which the
        // ad gates, the banner check and the pro-icon toggle in this class all read.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(this, SharedPref.PURCHASE_CHECKER, false);
        // The bold face marks the selected tab button and the medium face the other two; see the
        // tab listeners and onPageSelected.
        typefaceselect = getResources().getFont(R.font.ibmplexmono_bold);
        typefaceunselect = getResources().getFont(R.font.ibmplexmono_medium);
        viewPager2 = findViewById(R.id.viewpager);
        allfilesize = findViewById(R.id.allfiles_size);
        pdffilesize = findViewById(R.id.pdffiles_size);
        xlsfilesize = findViewById(R.id.excelfiles_size);
        pptfilesize = findViewById(R.id.pptfiles_size);
        txtfilesize = findViewById(R.id.txtfiles_size);
        searchrv = findViewById(R.id.searchrecyclerview);
        ll_mainlayout = findViewById(R.id.mainlayout);
        txt = findViewById(R.id.txtView);
        docfilesize = findViewById(R.id.docfiles_size);
        searchView = findViewById(R.id.et_searchhint);
        pro_icon = findViewById(R.id.pro_icon);
        more_option_icon = findViewById(R.id.more_icon);
        iv_moreapp = findViewById(R.id.iv_moreapps);
        tv_moreapps = findViewById(R.id.tv_moreapps);
        adlayout = findViewById(R.id.adlayout);
        main_layout = findViewById(R.id.main_lay);
        allmain = findViewById(R.id.allmain);
        emptylay = findViewById(R.id.rl_emptyview);
        iv_emptyview = findViewById(R.id.iv_emptylay);
        horizontalscroll = findViewById(R.id.horizontalscroll);
        if (isDark) {
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }

        // From API 30 full path-based access needs the all-files grant that
        // isExternalStorageManager reports; below that, both read and write runtime permissions
        // are checked. If access is missing, the user is sent to Permission_Activity and this
        // activity finishes. The count labels these queries write were looked up above, so the
        // calls must stay after those findViewById lines. getAllFileList also creates the adapter
        // that the search watcher uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                getAllFileList();
                getPdfList();
                getdocList();
                getpptList();
                gettxtList();
                getxlsList();

            } else {
                startActivity(new Intent(this, Permission_Activity.class));
                finish();
            }
        } else {
            if (checkStoragePermission()) {
                getAllFileList();
                getPdfList();
                getdocList();
                getpptList();
                gettxtList();
                getxlsList();
            } else {
                startActivity(new Intent(this, Permission_Activity.class));
                finish();
            }
        }
        btn_allfiles = findViewById(R.id.btn_all_files);
        btn_recentfiles = findViewById(R.id.btn_recent_files);
        btn_bookmarkfiles = findViewById(R.id.btn_bookmark_files);
        pdf = findViewById(R.id.pdfView);
        doc = findViewById(R.id.docView);
        excel = findViewById(R.id.excelView);
        ppt = findViewById(R.id.pptView);
        moreapps = findViewById(R.id.moreapps);
        allfiles = findViewById(R.id.all_files);
        // The fragments are created before createCardAdapter, which registers them as pages 0, 1
        // and 2. refreshData relies on the same numbering.
        allFilesFragment = new All_Files_Fragment();
        recentFilesFragment = new Recent_Files_Fragment();
        bookmarkFilesFragment = new Bookmark_Files_Fragment();
        viewPager2.setAdapter(createCardAdapter());
        // Must run after the views and fragments above are assigned, since every listener it
        // installs references them.
        onclickListners();

        // The banner is always created so that onDestroy can destroy it. It is attached and loaded
        // only when the device is online and not purchased; otherwise its container is hidden.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_ADS_ID));
        boolean isNetworkAvailable = AppHelper.isNetworkAvailable(this);
        if (isNetworkAvailable && !Purchase_Checker.IS_PURCHASE) {
            adlayout.addView(mAdView);
            loadBanner();
        } else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted;
     * onCreate uses this only below API 30.
     */
    private boolean checkStoragePermission() {
        boolean isReadPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isWritePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (isReadPermission && isWritePermission) {
            return true;
        }
        return false;
    }

    /**
     * Installs every click, page and text listener on this screen; onCreate calls it once.
     */
    private void onclickListners() {
        pro_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openproActivity();
            }
        });

        more_option_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, More_Option.class);
                startActivity(intent);
            }
        });

        // All five category cards share one ad gate. When the device is offline, the app is
        // purchased, or AppHelper.ShowAds is not 2, the card sets ShowAds to 2 and opens at once.
        // Otherwise it sets ShowAds to 1 and goes through loadad. Starting from ShowAds = 1, taps
        // go: open (becomes 2), ad (becomes 1), open (becomes 2). An online non-purchaser
        // therefore sees an interstitial on every second tap, counted across all cards.
        pdf.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                // The keyboard is hidden and search focus dropped before navigating away.
                AppHelper.hideKeyboard(view, MainActivity.this);
                searchView.clearFocus();
                if (!AppHelper.isNetworkAvailable(MainActivity.this) || Purchase_Checker.IS_PURCHASE || AppHelper.ShowAds != 2) {
                    AppHelper.ShowAds = 2;
                    // Position codes passed on to openActivity: ppt 0, excel 1, pdf 2, doc 3, txt
                    // 4.
                    openActivity(2);
                } else {
                    AppHelper.ShowAds = 1;
                    loadad(2);
                }

            }
        });

        doc.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.hideKeyboard(view, MainActivity.this);
                searchView.clearFocus();
                if (!AppHelper.isNetworkAvailable(MainActivity.this) || Purchase_Checker.IS_PURCHASE || AppHelper.ShowAds != 2) {
                    AppHelper.ShowAds = 2;
                    openActivity(3);
                } else {
                    AppHelper.ShowAds = 1;
                    loadad(3);
                }

            }
        });

        excel.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.hideKeyboard(view, MainActivity.this);
                searchView.clearFocus();
                if (!AppHelper.isNetworkAvailable(MainActivity.this) || Purchase_Checker.IS_PURCHASE || AppHelper.ShowAds != 2) {
                    AppHelper.ShowAds = 2;
                    openActivity(1);
                } else {
                    AppHelper.ShowAds = 1;
                    loadad(1);
                }

            }
        });

        ppt.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.hideKeyboard(view, MainActivity.this);
                searchView.clearFocus();
                if (!AppHelper.isNetworkAvailable(MainActivity.this) || Purchase_Checker.IS_PURCHASE || AppHelper.ShowAds != 2) {
                    AppHelper.ShowAds = 2;
                    openActivity(0);
                } else {
                    AppHelper.ShowAds = 1;
                    loadad(0);
                }
            }
        });

        txt.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                AppHelper.hideKeyboard(view, MainActivity.this);
                searchView.clearFocus();
                if (!AppHelper.isNetworkAvailable(MainActivity.this) || Purchase_Checker.IS_PURCHASE || AppHelper.ShowAds != 2) {
                    AppHelper.ShowAds = 2;
                    openActivity(4);
                } else {
                    AppHelper.ShowAds = 1;
                    loadad(4);
                }
            }
        });

        // Each tab button gives the chosen button the rounded background, light text and bold
        // face, and clears the other two. Only the unselected text colour differs between dark and
        // light. setCurrentItem then changes the page, which also fires onPageSelected with the
        // same styling, so both places must be edited together.
        btn_allfiles.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                if (isDark) {
                    btn_allfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                    btn_allfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                    btn_recentfiles.setBackgroundResource(0);
                    btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                    btn_bookmarkfiles.setBackgroundResource(0);
                    btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                } else {
                    btn_allfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                    btn_allfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                    btn_recentfiles.setBackgroundResource(0);
                    btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                    btn_bookmarkfiles.setBackgroundResource(0);
                    btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                }
                btn_allfiles.setTypeface(typefaceselect);
                btn_recentfiles.setTypeface(typefaceunselect);
                btn_bookmarkfiles.setTypeface(typefaceunselect);
                viewPager2.setCurrentItem(0);
            }
        });
        btn_recentfiles.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                if (isDark) {
                    btn_allfiles.setBackgroundResource(0);
                    btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                    btn_recentfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                    btn_recentfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                    btn_bookmarkfiles.setBackgroundResource(0);
                    btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                } else {
                    btn_allfiles.setBackgroundResource(0);
                    btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                    btn_recentfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                    btn_recentfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                    btn_bookmarkfiles.setBackgroundResource(0);
                    btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                }

                btn_allfiles.setTypeface(typefaceunselect);
                btn_recentfiles.setTypeface(typefaceselect);
                btn_bookmarkfiles.setTypeface(typefaceunselect);
                viewPager2.setCurrentItem(1);
            }
        });
        btn_bookmarkfiles.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                if (isDark) {
                    btn_allfiles.setBackgroundResource(0);
                    btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                    btn_recentfiles.setBackgroundResource(0);
                    btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                    btn_bookmarkfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                    btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                } else {
                    btn_allfiles.setBackgroundResource(0);
                    btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                    btn_recentfiles.setBackgroundResource(0);
                    btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                    btn_bookmarkfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                    btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                }

                btn_allfiles.setTypeface(typefaceunselect);
                btn_recentfiles.setTypeface(typefaceunselect);
                btn_bookmarkfiles.setTypeface(typefaceselect);
                viewPager2.setCurrentItem(2);

            }
        });
        // Repeats the button styling when the user swipes, so the buttons follow swipes as well as
        // taps. Cases 0 to 2 match the page order set in createCardAdapter, and any other position
        // leaves the buttons unchanged.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        if (isDark) {
                            btn_allfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                            btn_allfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                            btn_recentfiles.setBackgroundResource(0);
                            btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                            btn_bookmarkfiles.setBackgroundResource(0);
                            btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                        } else {
                            btn_allfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                            btn_allfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                            btn_recentfiles.setBackgroundResource(0);
                            btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                            btn_bookmarkfiles.setBackgroundResource(0);
                            btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                        }

                        btn_allfiles.setTypeface(typefaceselect);
                        btn_recentfiles.setTypeface(typefaceunselect);
                        btn_bookmarkfiles.setTypeface(typefaceunselect);
                        break;
                    case 1:
                        if (isDark) {
                            btn_allfiles.setBackgroundResource(0);
                            btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                            btn_recentfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                            btn_recentfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                            btn_bookmarkfiles.setBackgroundResource(0);
                            btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                        } else {
                            btn_allfiles.setBackgroundResource(0);
                            btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                            btn_recentfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                            btn_recentfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                            btn_bookmarkfiles.setBackgroundResource(0);
                            btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                        }
                        btn_allfiles.setTypeface(typefaceunselect);
                        btn_recentfiles.setTypeface(typefaceselect);
                        btn_bookmarkfiles.setTypeface(typefaceunselect);
                        break;
                    case 2:
                        if (isDark) {
                            btn_allfiles.setBackgroundResource(0);
                            btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                            btn_recentfiles.setBackgroundResource(0);
                            btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect_dark));
                            btn_bookmarkfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                            btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                        } else {
                            btn_allfiles.setBackgroundResource(0);
                            btn_allfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                            btn_recentfiles.setBackgroundResource(0);
                            btn_recentfiles.setTextColor(getResources().getColor(R.color.color_unselect));
                            btn_bookmarkfiles.setBackgroundResource(R.drawable.text_homeroundcorner);
                            btn_bookmarkfiles.setTextColor(getResources().getColor(R.color.color_bg_main_light));
                        }
                        btn_allfiles.setTypeface(typefaceunselect);
                        btn_recentfiles.setTypeface(typefaceunselect);
                        btn_bookmarkfiles.setTypeface(typefaceselect);
                        break;
                }
            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters whichever adapter the latest getAllFileList installed. Each refresh
                // replaces that adapter, so typing always targets the current one.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the category layout and hides the result list, and any text
                // does the reverse. Clearing the field from onBackPressed passes through here too,
                // which restores the category layout.
                if (s.toString().isEmpty()) {
                    ll_mainlayout.setVisibility(View.VISIBLE);
                    searchrv.setVisibility(View.GONE);
                } else {
                    ll_mainlayout.setVisibility(View.GONE);
                    searchrv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Starts DocumentActivity with the card code in the "fr_position" extra. Every listed case
     * builds the same intent, and a value outside 0 to 4 starts nothing.
     */
    private void openActivity(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(MainActivity.this, DocumentActivity.class).putExtra("fr_position", position));
                break;
            case 1:
                startActivity(new Intent(MainActivity.this, DocumentActivity.class).putExtra("fr_position", position));
                break;
            case 3:
                startActivity(new Intent(MainActivity.this, DocumentActivity.class).putExtra("fr_position", position));
                break;
            case 4:
                startActivity(new Intent(MainActivity.this, DocumentActivity.class).putExtra("fr_position", position));
                break;
            case 2:
                startActivity(new Intent(MainActivity.this, DocumentActivity.class).putExtra("fr_position", position));
                break;
        }
    }

    /**
     * The page order here fixes the indices 0, 1 and 2 that the tab buttons, onPageSelected and
     * refreshData use.
     */
    private ViewPagerAdapter createCardAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        adapter.addFragment(allFilesFragment, "All Files");
        adapter.addFragment(recentFilesFragment, "Recent");
        adapter.addFragment(bookmarkFilesFragment, "Bookmark");
        return adapter;
    }

    @Override
    public void onBackPressed() {
        // While the search box has text, Back only clears it and hides the empty view. With an
        // empty box, the exit mode is re-read from SharedPref, default 2. A value of 1 while
        // online and not purchased shows the exit dialog; any other case uses the double-press
        // rule.
        if (searchView.getText().toString().isEmpty()) {
            emptylay.setVisibility(View.GONE);
            AppHelper.ISEXITNATIVE = SharedPref.getInteger(MainActivity.this, SharedPref.ISEXITNATIVE, 2);
            if (AppHelper.ISEXITNATIVE == 1 && AppHelper.isNetworkAvailable(MainActivity.this) && !Purchase_Checker.IS_PURCHASE) {
                showExitDialog();
            } else {
                // The first press sets the flag and shows a snackbar. A second press within 3000
                // ms, before the posted Runnable resets the flag, calls finishAffinity to close
                // the whole task.
                if (doubleBackToExitPressedOnce) {
                    finishAffinity();
                    finish();
                }
                this.doubleBackToExitPressedOnce = true;
                String snack_msg = getString(R.string.exit_snack_msg);
                AppHelper.ShowSnackbar(viewPager2, snack_msg);
                // The reset runs on the main looper, the same thread that handles Back, so it
                // cannot interleave with the flag check above.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            }
        } else {
            emptylay.setVisibility(View.GONE);
            searchView.getText().clear();
        }
    }

    private void loadBanner() {
        // Loads a banner sized to the current screen width; loadBanner is reached only from
        // onCreate, after mAdView has been added to its container.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Converts the display width from pixels to dp, which the anchored adaptive size call
        // expects. For example, 1080 px at density 2.75 gives 392.7, and the cast truncates it to
        // 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The pro screen opens only when the device is online; offline, a snackbar on the root layout
     * shows the no-internet message instead.
     */
    private void openproActivity() {
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(MainActivity.this, Pro_Activity.class));
        } else {
            AppHelper.ShowSnackbar(main_layout,getResources().getString(R.string.no_internet_msg));
        }
    }

    /**
     * Re-creates only the fragment of the visible page, then re-queries fileList, which also
     * installs a new search adapter. If the box has text, the new adapter is filtered again so the
     * results keep matching the query. Only the all-files count is refreshed here; the per-type
     * lists and labels keep the values from onCreate. Any exception is printed and swallowed.
     */
    public void refreshData() {
        try {
            int currentItem = viewPager2.getCurrentItem();
            switch (currentItem) {
                case 0:
                    allFilesFragment.Recreate(this);
                    break;
                case 1:
                    recentFilesFragment.Recreate(this);
                    break;
                case 2:
                    bookmarkFilesFragment.Recreate(this);
                    break;
            }
            if (!searchView.getText().toString().isEmpty()) {
                getAllFileList();
                adapter.getFilter().filter(searchView.getText().toString());
            } else {
                getAllFileList();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the CPD dialog, loads one interstitial and shows it as soon as it loads. The target
     * activity opens once, in whichever callback ends the attempt: ad dismissed, ad failed to
     * show, or ad failed to load. Each of these also dismisses the CPD dialog and clears
     * mInterstitialAd. onAdShowedFullScreenContent only dismisses the dialog, because the ad now
     * covers the screen.
     */
    public void loadad(final int position) {
        CPD.ShowDialog(MainActivity.this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.FORMAT_CLICK_FS_ID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd = null;
                        CPD.DismissDialog();
                        openActivity(position);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        CPD.DismissDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                        CPD.DismissDialog();
                        openActivity(position);
                    }

                });
                // show needs the loaded instance, so it is called inside onAdLoaded rather than
                // after load returns.
                mInterstitialAd.show(MainActivity.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                CPD.DismissDialog();
                openActivity(position);

            }

        });
    }

    /**
     * Fetches remote config with a minimum fetch interval of 3600 s, so within that window cached
     * values are used, and defaults come from remote_config_defaults. It runs on every online
     * onResume. On success, displayData fills the promo tile; on failure, a toast appears and the
     * tile keeps what it had. The listener is bound to this activity, so it is dropped if the
     * activity stops before the fetch completes.
     */
    private void loadCustomAds() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // getResult is true when fetched values were activated and false when the
                    // active ones were already current; both cases go on to displayData.
                    boolean updated = task.getResult();
                    Log.d("TAG", "Config params updated: " + updated);
                    displayData();
                } else {
                    Toast.makeText(MainActivity.this, "Fetch failed",
                            Toast.LENGTH_SHORT).show();
                }
            }

            // Parses the promo list, draws one entry with pickRandomApp and binds it to the tile
            // image, text and click handler.
            private void displayData() {
                if (mFirebaseRemoteConfig != null) {
                    // The "our_apps_1" value must be a JSON object with an "otherapps" array. Each
                    // entry needs all six keys; a missing key throws and the catch below stops
                    // parsing. Entries read before that point stay in AppsList until the next fetch.
                    String applist = mFirebaseRemoteConfig.getString("our_apps_1");
                    try {
                        JSONObject object = new JSONObject(applist);
                        JSONArray array = object.getJSONArray("otherapps");
                        // Cleared only after the JSON and its array have parsed, so a malformed
                        // value leaves the previous list in place.
                        AppsList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject appObject = array.getJSONObject(i);
                            String appname = appObject.getString("app_name");
                            String appdesc = appObject.getString("app_desc");
                            String apppackagename = appObject.getString("app_package_name");
                            String appshorturl = appObject.getString("app_short_url");
                            String appicon = appObject.getString("app_icon_url");
                            String appfeatureimage = appObject.getString("app_feature_garphic");
                            HashMap<String, String> apps = new HashMap<>();
                            apps.put("app_name", appname);
                            apps.put("app_desc", appdesc);
                            apps.put("app_package_name", apppackagename);
                            apps.put("app_short_url", appshorturl);
                            apps.put("app_icon_url", appicon);
                            apps.put("app_feature_garphic", appfeatureimage);
                            AppsList.add(apps);
                        }
                        // pickRandomApp leaves at most one entry, so this loop runs zero or one
                        // time. With one entry, Picasso loads its icon URL into the tile image and
                        // its name goes into the text view.
                        pickRandomApp(AppsList);
                        for (int i = 0; i < RandomAppsList.size(); i++) {
                            HashMap<String, String> app = RandomAppsList.get(i);
                            String appname = app.get("app_name");
                            String appicon = app.get("app_icon_url");
                            Picasso.get().load(appicon).into(iv_moreapp);
                            tv_moreapps.setText(appname);
                        }
                        // The click handler is replaced on every successful fetch and always uses
                        // the single pick pickRandomApp made; with no apps a tap does nothing.
                        moreapps.setOnClickListener(new OnSingleClickListner() {
                            @Override
                            public void onSingleClick(View view) {
                                if (RandomAppsList.isEmpty()) return;
                                HashMap<String, String> selectedApp = RandomAppsList.get(0);
                                String appshorturl = selectedApp.get("app_short_url");
                                String apppackagename = selectedApp.get("app_package_name");
                                checkAppIsInstallOrNot(apppackagename, appshorturl, view);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    // Picks a single random entry from the list into RandomAppsList
    private ArrayList<HashMap<String, String>> pickRandomApp(ArrayList<HashMap<String, String>> arrayList) {
        // RandomAppsList is cleared first, so each call replaces the previous pick. The first
        // iteration always adds because the list is empty, and the size check then breaks, so a
        // non-empty input yields exactly one random entry. An empty input skips the loop, so
        // nextInt is never called with 0, and the result is empty. For example, with 5 apps,
        // nextInt(5) returns 3, entry 3 is added and the loop ends.
        if (RandomAppsList != null) {
            RandomAppsList.clear();
        }
        Random rand = new Random();
        for (int i = 0; i < arrayList.size(); i++) {
            int randomIndex = rand.nextInt(arrayList.size());
            if (!RandomAppsList.contains(arrayList.get(randomIndex))) {
                RandomAppsList.add(arrayList.get(randomIndex));
            }
            if (RandomAppsList.size() == 1)
                break;
        }
        return RandomAppsList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The exit mode is re-read on every resume. With value 1, the dialog and its native ad are
        // prepared now, so the ad can load before Back is pressed.
        AppHelper.ISEXITNATIVE = SharedPref.getInteger(MainActivity.this, SharedPref.ISEXITNATIVE, 2);
        if (AppHelper.ISEXITNATIVE == 1) {
            setUpExitDialog();
            refreshNative();
        }
        // Scrolls the category strip back to its left edge and hides the keyboard on each resume.
        horizontalscroll.fullScroll(View.FOCUS_LEFT);
        AppHelper.hideKeyboard(searchView, MainActivity.this);
        // Re-checked on each resume so that the pro icon follows the current value of IS_PURCHASE.
        if (Purchase_Checker.IS_PURCHASE) {
            pro_icon.setVisibility(View.GONE);
        } else {
            pro_icon.setVisibility(View.VISIBLE);
        }
        searchView.clearFocus();
        // True only after onRestart: re-reads the visible fragment and the all-files list, then
        // clears the flag so the next resume skips this.
        if (isRestarted) {
            isRestarted = false;
            refreshData();
        }
        // The promo tile is shown and reloaded only when online; offline it is hidden.
        if (AppHelper.isNetworkAvailable(this)) {
            findViewById(R.id.customadlay).setVisibility(View.VISIBLE);
            loadCustomAds();

        } else {
            findViewById(R.id.customadlay).setVisibility(View.GONE);
        }

    }

    /**
     * Builds the dialog once and keeps it; the binding and its Yes and No handlers are rebuilt on
     * every call. Tapping outside does not cancel it. The key listener dismisses it on the Back
     * key's ACTION_UP and returns true for every key, so Back is consumed rather than passed on.
     * Dismissal with doExit true finishes this activity; otherwise a fresh native ad is requested
     * for the next showing.
     */
    private void setUpExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit)
                    .setCancelable(false)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                dialogInterface.dismiss();
                            }
                            return true;
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        if (doExit) {
                            finish();
                        } else {
                            refreshNative();
                        }
                    })
                    .create();
        }
        // Reset before the new handlers are wired. No only dismisses, leaving doExit false; Yes
        // sets doExit first so the dismiss listener sees it.
        doExit = false;
        exitDialogBinding = DialogExitNativeBinding.inflate(getLayoutInflater());
        exitDialogBinding.btnNo.setOnClickListener(view -> exitDialog.dismiss());
        exitDialogBinding.btnYes.setOnClickListener(view -> {
            doExit = true;
            exitDialog.dismiss();
        });
    }

    /**
     * Loads the exit native ad into the current binding only when online, then sets the binding's
     * root as the dialog's view. The view is set even offline, so the dialog still has its Yes and
     * No buttons without an ad.
     */
    private void refreshNative() {
        if (AppHelper.isNetworkAvailable(this)) {
            AdsUtils.Companion.loadNative(this, getString(R.string.exit_native_id), exitDialogBinding.adFrame, exitDialogBinding.pbNative);
        }
        if (exitDialog != null) {
            exitDialog.setView(exitDialogBinding.getRoot());
        }
    }

    /**
     * Reached from Back when the exit mode is 1, the device is online and the app is not
     * purchased. If onResume already built the dialog, it is shown directly. Otherwise one is
     * created here that is cancelable and, on dismissal with doExit true, finishes the whole task.
     * The background dim is set to 0.75 each time, and a native ad is requested if AdsUtils
     * reports none loaded.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this, R.style.RoundedCornersDialog)
                    .setCancelable(true)
                    .setOnDismissListener(dialog -> {
                        if (doExit) {
                            finishAffinity();
                        } else {
                            refreshNative();
                        }
                    })
                    .create();
        } else {
            exitDialog.show();
        }

        WindowManager.LayoutParams layoutParams = exitDialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.75f;
        exitDialog.getWindow().setAttributes(layoutParams);
        if (!AdsUtils.Companion.getAdLoaded()) {
            refreshNative();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks that the next onResume follows a stop, so that it refreshes the file data.
        isRestarted = true;
    }

    private void checkAppIsInstallOrNot(String package_name, String short_url, View view) {
        if (appInstalledOrNot(package_name)) {
            Intent sendIntent = new Intent(getPackageManager().getLaunchIntentForPackage(package_name));
            startActivities(new Intent[]{sendIntent});
        } else {
            if (AppHelper.isNetworkAvailable(this)) {
                Intent share_app_intent = new Intent(Intent.ACTION_VIEW);
                share_app_intent.setData(Uri.parse(short_url));
                if (!MyStartActivity(this, share_app_intent)) {
                    share_app_intent.setData(Uri.parse("market://details?id=" + package_name));
                    if (!MyStartActivity(this, share_app_intent)) {
                        AppHelper.ShowSnackbar(view, "Application Not Available");
                    }
                }
            } else {
                AppHelper.ShowSnackbar(view, getResources().getString(R.string.no_internet_msg));
            }
        }
    }

    /**
     * Returns false only for ActivityNotFoundException, that is, when no app can handle the
     * intent; any other exception propagates to the caller.
     */
    private boolean MyStartActivity(Context context, Intent aIntent) {
        try {
            context.startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot see,
     * and that is the only case reported as not installed.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Queries the external Files table of MediaStore for rows whose MIME type equals the one
     * MimeTypeMap gives for "pdf", newest first by DATE_ADDED. It keeps a File for each path that
     * exists, is not hidden according to AppHelper.ishidden, is not already listed and is longer
     * than 0 bytes. The count label is set only when the query returns at least one row; with
     * none, the list ends empty and the label keeps its earlier text.
     */
    protected void getPdfList() {
        if (pdffileList != null) {
            pdffileList.clear();
        }
        final String[] columns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        final String where = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        final String[] whereVal = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")};
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri uri = null;
        // From API 29 the volume is named with the MediaStore.VOLUME_EXTERNAL constant; earlier
        // versions pass the literal "external".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        // try-with-resources closes the cursor on every exit path, including an exception thrown
        // inside the loop.
        try (Cursor cursor = getContentResolver().query(uri, columns, where, whereVal, orderBy)) {
            if (cursor.moveToFirst()) {
                // Only the DATA column, the file path, is read from each row.
                int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    final File fil = new File(cursor.getString(dataCol));
                    // File.equals compares paths, so a path reported by two rows is kept once.
                    if (fil.exists() && !AppHelper.ishidden(fil) && !pdffileList.contains(fil) && fil.length() > 0) {
                        pdffileList.add(fil);
                    }
                } while (cursor.moveToNext());
                pdffilesize.setText(String.valueOf(pdffileList.size()));
            }
        }
    }

    /**
     * Same filter, ordering and label rule as getPdfList, for the single MIME type of "txt".
     */
    protected void gettxtList() {
        if (txtfileList != null) {
            txtfileList.clear();
        }
        final String[] columns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        final String where = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        final String[] whereVal = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")};
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        try (Cursor cursor = getContentResolver().query(uri, columns, where, whereVal, orderBy)) {
            if (cursor.moveToFirst()) {
                int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    final File fil = new File(cursor.getString(dataCol));
                    if (fil.exists() && !AppHelper.ishidden(fil) && !txtfileList.contains(fil) && fil.length() > 0) {
                        txtfileList.add(fil);
                    }
                } while (cursor.moveToNext());
                txtfilesize.setText(String.valueOf(txtfileList.size()));
            }
        }
    }

    /**
     * Same pattern as getPdfList, but two OR-ed placeholders match either the ppt or the pptx MIME
     * type.
     */
    protected void getpptList() {
        if (pptfileList != null) {
            pptfileList.clear();
        }
        final String[] columns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        final String where = MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        final String[] whereVal = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx")};
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        try (Cursor cursor = getContentResolver().query(uri, columns, where, whereVal, orderBy)) {
            if (cursor.moveToFirst()) {
                int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    final File fil = new File(cursor.getString(dataCol));
                    if (fil.exists() && !AppHelper.ishidden(fil) && !pptfileList.contains(fil) && fil.length() > 0) {
                        pptfileList.add(fil);
                    }
                } while (cursor.moveToNext());
                pptfilesize.setText(String.valueOf(pptfileList.size()));
            }
        }
    }

    /**
     * Same pattern as getPdfList, with two placeholders for the doc and docx MIME types.
     */
    protected void getdocList() {
        if (docfilelist != null) {
            docfilelist.clear();
        }
        final String[] columns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        final String where = MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        final String[] whereVal = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")};
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        try (Cursor cursor = getContentResolver().query(uri, columns, where, whereVal, orderBy)) {
            if (cursor.moveToFirst()) {
                int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    final File fil = new File(cursor.getString(dataCol));
                    if (fil.exists() && !AppHelper.ishidden(fil) && !docfilelist.contains(fil) && fil.length() > 0) {
                        docfilelist.add(fil);
                    }
                } while (cursor.moveToNext());
                docfilesize.setText(String.valueOf(docfilelist.size()));
            }
        }
    }

    /**
     * Same pattern as getPdfList, with two placeholders for the xls and xlsx MIME types.
     */
    protected void getxlsList() {
        if (xlsfileList != null) {
            xlsfileList.clear();
        }
        final String[] columns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        final String where = MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        final String[] whereVal = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx")};
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        try (Cursor cursor = getContentResolver().query(uri, columns, where, whereVal, orderBy)) {
            if (cursor.moveToFirst()) {
                int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    final File fil = new File(cursor.getString(dataCol));
                    if (fil.exists() && !AppHelper.ishidden(fil) && !xlsfileList.contains(fil) && fil.length() > 0) {
                        xlsfileList.add(fil);
                    }
                } while (cursor.moveToNext());
                xlsfilesize.setText(String.valueOf(xlsfileList.size()));
            }
        }
    }

    /**
     * Runs the same filter with all eight MIME types at once, so fileList is the union of the five
     * per-type lists, ordered by DATE_ADDED descending. Unlike the per-type queries, it updates
     * the count label and builds a new adapter even when no rows match. The search list therefore
     * has an adapter whenever this method returns normally.
     */
    protected void getAllFileList() {
        if (fileList != null) {
            fileList.clear();
        }
        final String[] columns = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
        final String where = MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        final String[] whereValues = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")};
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        try (Cursor cursor = getContentResolver().query(uri, columns, where, whereValues, orderBy)) {
            if (cursor.moveToFirst()) {
                int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    final File fil = new File(cursor.getString(dataCol));
                    if (fil.exists() && !AppHelper.ishidden(fil) && !fileList.contains(fil) && fil.length() > 0) {
                        fileList.add(fil);
                    }
                } while (cursor.moveToNext());
            }

            allfilesize.setText(String.valueOf(fileList.size()));
            // A new adapter, layout manager and animator are installed on each call. The search
            // watcher and refreshData use the adapter field assigned here.
            adapter = new AllFilesAdapter(this, fileList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            searchrv.setLayoutManager(layoutManager);
            searchrv.setItemAnimator(new DefaultItemAnimator());
            searchrv.setAdapter(adapter);
        }
    }

    /**
     * Static so that code without a MainActivity reference can toggle the empty-state view: size 0
     * shows it, and any other value hides it.
     */
    public static void loadEmptyView(int fileListsize) {
        if (fileListsize == 0) {
            emptylay.setVisibility(View.VISIBLE);
        } else {
            emptylay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner. mAdView is created in onCreate whether or not it was attached, so
        // it exists here even when no ad was loaded.
        super.onDestroy();
        mAdView.destroy();
    }
}
