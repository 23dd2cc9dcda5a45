/*
 * Hosts a five-page swipeable viewer with one fragment per document type, in the fixed index order
 * PPT, XLS, PDF, DOC, TXT, plus a tab strip, an in-place search mode and a sort sheet. onCreate
 * applies the stored dark or light theme, builds the pager from createCardAdapter, opens the page
 * named by the launching intent and recolours the app bar for whichever page is selected. Search
 * hides the tabs and pager and shows a filterable list built from the current page's static file
 * list; cancelling or pressing back restores the normal view. Sort choices are written to shared
 * preferences, and the visible fragment is refreshed when the sheet closes. A return from the
 * stopped state (onRestart, then onResume) rebuilds the visible page and any open search list
 * through refreshData.
 */
package com.jaldavo.documentviewer.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.documentviewer.Adapters.AllFilesAdapter;
import com.jaldavo.documentviewer.Adapters.ViewPagerAdapter;
import com.jaldavo.documentviewer.Fragments.DOC_Fragment;
import com.jaldavo.documentviewer.Fragments.PDF_Fragment;
import com.jaldavo.documentviewer.Fragments.PPT_Fragment;
import com.jaldavo.documentviewer.Fragments.TXT_Fragment;
import com.jaldavo.documentviewer.Fragments.XLS_Fragment;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;

public class DocumentActivity extends AppCompatActivity {

    AppBarLayout appbarlayout;
    LinearLayout toolbar;
    LinearLayout searchplate;
    RecyclerView rv_search;
    EditText search_bar_text;
    LinearLayout ll_back,ll_search,ll_cancel,ll_sort;
    ImageView iv_emptyview;

    /**
     * Static so that the static loadEmptyView can reach it without an instance. It holds the view
     * found by the most recent onCreate, so calls always act on whichever instance of this
     * activity was created last.
     */
    static RelativeLayout emptylay;

    TabLayout tabLayout;
    ViewPager2 viewPager2;

    /**
     * Kept as fields so that the sort sheet and refreshData can call the fragment for the current
     * pager index directly. Each index maps to the fragment added at that slot in
     * createCardAdapter.
     */
    PDF_Fragment pdfFragment;
    PPT_Fragment pptFragment;
    DOC_Fragment docFragment;
    XLS_Fragment xlsFragment;
    TXT_Fragment txtFragment;

    /**
     * Starting page index from the launching intent's "fr_position" extra; it is 0 when the extra
     * is absent.
     */
    int position = 0;
    /**
     * Search list adapter, replaced by each setSearch and refreshData call. The text watcher
     * filters through whichever instance is current at the time.
     */
    AllFilesAdapter adapter;
    /**
     * After setSearch this is the same list object as one fragment class's static list, not a
     * copy, because it is a plain reference assignment.
     */
    ArrayList<File> fileList = new ArrayList<>();

    AdView mAdView;
    RelativeLayout adlayout;

    /**
     * Set by onRestart and cleared by onResume, so only a return from the stopped state triggers
     * refreshData. The first onResume after creation sees false and does not refresh.
     */
    boolean isRestarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any layout is inflated because setTheme only takes effect when called before
        // setContentView. It defaults to the light theme when nothing is stored.
        boolean isDark = SharedPref.getBoolean(DocumentActivity.this, SharedPref.ISDARK, false);

        if (isDark){
            setTheme(R.style.DarkAppTheme);
        }else {
            setTheme(R.style.AppTheme);
            //Check build version is at least 23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Requests dark status bar icons over the light theme. The flag exists only from
                // API 23, hence the version guard.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        setContentView(R.layout.activity_document);
        Window window = this.getWindow();

        // Set Status Bar Color
        if (isDark){
            // setStatusBarColor only has a visible effect when translucent status is off and the
            // window draws the system bar backgrounds, so both flags are set before the colour in
            // either theme.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.color_text_light));
        }else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.color_bg_second_light));
        }

        // Copies the stored purchase state into the shared static field before it is read by the
        // banner decision further down in this method.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(DocumentActivity.this, SharedPref.PURCHASE_CHECKER, false);
        viewPager2 = findViewById(R.id.viewpager_2);
        tabLayout = findViewById(R.id.tablayout);
        appbarlayout = findViewById(R.id.appbarlayout);
        toolbar = findViewById(R.id.toolbar);
        searchplate = findViewById(R.id.searchplate);
        rv_search = findViewById(R.id.rv_search);
        ll_back = findViewById(R.id.btn_back_doc);
        ll_search = findViewById(R.id.btn_search);
        ll_sort = findViewById(R.id.btn_sort);
        ll_cancel = findViewById(R.id.btn_cancel);
        adlayout = findViewById(R.id.adlayout);
        search_bar_text = findViewById(R.id.et_serachbartext);
        emptylay = findViewById(R.id.rl_emptyview);
        iv_emptyview = findViewById(R.id.iv_emptylay);

        if (isDark){
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }

        pdfFragment = new PDF_Fragment();
        pptFragment = new PPT_Fragment();
        docFragment = new DOC_Fragment();
        xlsFragment = new XLS_Fragment();
        txtFragment = new TXT_Fragment();

        ViewPagerAdapter viewPagerAdapter = createCardAdapter();
        viewPager2.setAdapter(viewPagerAdapter);

        position = getIntent().getIntExtra("fr_position",0);
        viewPager2.setCurrentItem(position);

        // The tab listener below is registered only after the mediator attaches, so it never sees
        // the initial selection. This switch therefore colours the app bar for the start page. An
        // index outside 0 to 4 matches no case and leaves the colour unset.
        switch (position){
            case 0:
                appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_ppt_files));
                break;
            case 1:
                appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_xls_files));
                break;
            case 2:
                appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_pdf_files));
                break;
            case 3:
                appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_doc_files));
                break;
            case 4:
                appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_txt_files));
                break;
        }

        // Tab titles must follow the same index order as createCardAdapter, so reordering either
        // one alone mislabels the pages. Inside the callback, the parameter named position shadows
        // the field of the same name.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position){
                    case 0:
                        tab.setText("PPT");
                        break;
                    case 1:
                        tab.setText("XLS");
                        break;
                    case 2:
                        tab.setText("PDF");
                        break;
                    case 3:
                        tab.setText("DOC");
                        break;
                    case 4:
                        tab.setText("TXT");
                        break;
                }
            }
        }).attach();

        //Tab Layout Listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mediator keeps the tab and page selection in sync, so swiping between pages
                // also reaches this listener and recolours the app bar to match the new page.
                switch (tab.getPosition()){
                    case 0:
                        appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_ppt_files));
                        break;
                    case 1:
                        appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_xls_files));
                        break;
                    case 2:
                        appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_pdf_files));
                        break;
                    case 3:
                        appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_doc_files));
                        break;
                    case 4:
                        appbarlayout.setBackgroundColor(getResources().getColor(R.color.color_txt_files));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //Admob Ad Code BottomBanner
        mAdView = new AdView(this);
        // The ad view is created in every case, which lets onDestroy destroy it unconditionally.
        // It is attached to the layout only when a banner will actually load.
        mAdView.setAdUnitId(getString(R.string.BOTTOM_BANNER_DETAILS_ADS_ID));

        //Show the banner only when online and not purchased
        if (AppHelper.isNetworkAvailable(DocumentActivity.this)&& !Purchase_Checker.IS_PURCHASE){
            adlayout.addView(mAdView);
            loadBanner();
        }else {
            adlayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }
        //On the Click Lintners
        onClicKLinteners();
    }

    /**
     * Wires the toolbar buttons and the search field. The back, search, cancel and sort buttons
     * use OnSingleClickListner, whereas the rows inside the sort sheet use plain click listeners.
     */
    private void onClicKLinteners() {
        ll_back.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                // Routes through onBackPressed so that the on-screen back arrow closes search
                // first, exactly as the system back key does.
                onBackPressed();
            }
        });

        ll_search.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                // Starts fading the plate in before setSearch fills the list and hides the tabs
                // and pager.
                slideleft(searchplate);
                setSearch();
            }
        });

        ll_cancel.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                // Performs the same steps as the search branch of onBackPressed. The two blocks
                // must be changed together whenever the search layout changes.
                hideKeyboard(v);
                slideleft(toolbar);
                emptylay.setVisibility(View.GONE);
                searchplate.setVisibility(View.GONE);
                rv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                appbarlayout.setVisibility(View.VISIBLE);
                viewPager2.setVisibility(View.VISIBLE);
            }
        });

        search_bar_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters through the adapter built by the latest setSearch or
                // refreshData call. The matching logic itself lives in AllFilesAdapter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ll_sort.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                showSortDialog();
            }
        });
    }

    // On the Search setup
    private void setSearch() {
        // Picks the static list and the colour of the page now showing. The case numbers follow
        // the page order set in createCardAdapter.
        switch (viewPager2.getCurrentItem()){
            case 0:
                fileList = PPT_Fragment.fileList;
                searchplate.setBackgroundColor(getResources().getColor(R.color.color_ppt_files));
                break;
            case 1:
                fileList = XLS_Fragment.fileList;
                searchplate.setBackgroundColor(getResources().getColor(R.color.color_xls_files));
                break;
            case 2:
                fileList = PDF_Fragment.fileList;
                searchplate.setBackgroundColor(getResources().getColor(R.color.color_pdf_files));
                break;
            case 3:
                fileList = DOC_Fragment.fileList;
                searchplate.setBackgroundColor(getResources().getColor(R.color.color_doc_files));
                break;
            case 4:
                fileList = TXT_Fragment.fileList;
                searchplate.setBackgroundColor(getResources().getColor(R.color.color_txt_files));
                break;
        }

       // A new adapter and layout manager are created each time search opens, so the list is built
       // over the current page's list as it stands at that moment.
       adapter = new AllFilesAdapter(DocumentActivity.this,fileList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DocumentActivity.this);
        rv_search.setLayoutManager(layoutManager);
        rv_search.setItemAnimator(new DefaultItemAnimator());
        rv_search.setAdapter(adapter);

        rv_search.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        appbarlayout.setVisibility(View.GONE);
        viewPager2.setVisibility(View.GONE);
        // Handler() binds to the current thread's looper, which is the main thread here, so the
        // runnable may touch views. It runs 1000 ms later, after the plate's fade-in has begun. It
        // clears any old query, focuses the field and then asks for the keyboard; with
        // SHOW_IMPLICIT, the system may decline that request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                search_bar_text.setText("");
                search_bar_text.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(search_bar_text, InputMethodManager.SHOW_IMPLICIT);
            }
        },1000);
    }
    /**
     * The order of these calls defines the page indexes used everywhere else: 0 PPT, 1 XLS, 2 PDF,
     * 3 DOC, 4 TXT. The string passed with each fragment is not the tab text, which the mediator
     * sets separately.
     */
    private ViewPagerAdapter createCardAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        adapter.addFragment(pptFragment,"Power Point");
        adapter.addFragment(xlsFragment,"XLS");
        adapter.addFragment(pdfFragment,"PDF");
        adapter.addFragment(docFragment,"DOC");
        adapter.addFragment(txtFragment,"TXT");
        return adapter;
    }

    //Hide Keboard
    public void hideKeyboard(View view) {
        // Works from the given view's window token, so any view attached to this window can be
        // passed. A flags value of 0 adds no extra conditions to the hide request.
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // While search is open, back only leaves search and restores the tabs and pager. The
        // activity finishes only when back is pressed from the normal view.
        if (searchplate.getVisibility()==View.VISIBLE){
            hideKeyboard(searchplate);
            slideleft(toolbar);
            searchplate.setVisibility(View.GONE);
            rv_search.setVisibility(View.GONE);
            emptylay.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            appbarlayout.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.VISIBLE);
        }else{
            position = 1;
            finish();
        }
    }
    /**
     * Fades the view in and moves translationX to 0, which shows no movement unless the view was
     * already shifted. Alpha is reset to 0 first so that every call replays the fade. Visibility
     * is set when the animation starts, so a GONE view appears as the fade begins.
     */
    public void slideleft(View v){
        v.setAlpha(0);
        v.animate().translationX(0).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                v.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showSortDialog() {
        // A new sheet is built on every open. Its radio images start from the stored choices, and
        // each tap saves at once, so closing the sheet without any confirm step still keeps the
        // change.
        BottomSheetDialog dialog = new BottomSheetDialog(DocumentActivity.this, R.style.BottomSheetDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sort_bottomsheet, null);
        dialog.setContentView(view);
        dialog.create();
        dialog.show();

        LinearLayout ll_byname,ll_bysize,ll_recentmodify,ll_ascending,ll_descending;
        ImageView iv_byname,iv_bysize,iv_recentmodify,iv_asc,iv_desc,iv_close;

        ll_byname = view.findViewById(R.id.ll_byname);
        ll_bysize = view.findViewById(R.id.ll_bysize);
        ll_recentmodify = view.findViewById(R.id.ll_recentmodify);
        ll_ascending = view.findViewById(R.id.ll_ascending);
        ll_descending = view.findViewById(R.id.ll_descending);

        iv_byname = view.findViewById(R.id.iv_byname);
        iv_bysize = view.findViewById(R.id.iv_bysize);
        iv_recentmodify = view.findViewById(R.id.iv_recentmodify);
        iv_asc = view.findViewById(R.id.iv_asc);
        iv_desc = view.findViewById(R.id.iv_desc);

        iv_close = view.findViewById(R.id.iv_close);


        // 1 = by name, 2 = by size, 3 = recently modified
        int firstSort = SharedPref.getInteger(DocumentActivity.this,SharedPref.FIRST_SORT,3);
        // 1 = ascending, 2 = descending
        int secondSort = SharedPref.getInteger(DocumentActivity.this,SharedPref.SECOND_SORT,1);

        switch (firstSort){
            case 1:
                iv_byname.setImageResource(R.drawable.radio_btn_select);
                break;
            case 2:
                iv_bysize.setImageResource(R.drawable.radio_btn_select);
                break;
            case 3:
                iv_recentmodify.setImageResource(R.drawable.radio_btn_select);
                break;
        }

        switch (secondSort){
            case 1:
                iv_asc.setImageResource(R.drawable.radio_btn_select);
                break;
            case 2:
                iv_desc.setImageResource(R.drawable.radio_btn_select);
                break;
        }

        //On the Click Lintners
        ll_byname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_byname.setImageResource(R.drawable.radio_btn_select);
                iv_bysize.setImageResource(R.drawable.radio_btn_unselect);
                iv_recentmodify.setImageResource(R.drawable.radio_btn_unselect);
                SharedPref.setInteger(DocumentActivity.this,SharedPref.FIRST_SORT,1);
            }
        });
        ll_bysize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_byname.setImageResource(R.drawable.radio_btn_unselect);
                iv_bysize.setImageResource(R.drawable.radio_btn_select);
                iv_recentmodify.setImageResource(R.drawable.radio_btn_unselect);
                SharedPref.setInteger(DocumentActivity.this,SharedPref.FIRST_SORT,2);
            }
        });
        ll_recentmodify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_byname.setImageResource(R.drawable.radio_btn_unselect);
                iv_bysize.setImageResource(R.drawable.radio_btn_unselect);
                iv_recentmodify.setImageResource(R.drawable.radio_btn_select);
                SharedPref.setInteger(DocumentActivity.this,SharedPref.FIRST_SORT,3);
            }
        });

        ll_ascending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_asc.setImageResource(R.drawable.radio_btn_select);
                iv_desc.setImageResource(R.drawable.radio_btn_unselect);
                SharedPref.setInteger(DocumentActivity.this,SharedPref.SECOND_SORT,1);
            }
        });
        ll_descending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_asc.setImageResource(R.drawable.radio_btn_unselect);
                iv_desc.setImageResource(R.drawable.radio_btn_select);
                SharedPref.setInteger(DocumentActivity.this,SharedPref.SECOND_SORT,2);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Runs on every dismissal, whether from the close icon or from a cancel. It refreshes only
        // the visible page, so that page picks up the saved sort settings once, after all taps
        // have been made.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                switch (viewPager2.getCurrentItem()){
                    case 0:
                        pptFragment.Refresh(DocumentActivity.this);
                        break;
                    case 1:
                        xlsFragment.Refresh(DocumentActivity.this);
                        break;
                    case 2:
                        pdfFragment.Refresh(DocumentActivity.this);
                        break;
                    case 3:
                        docFragment.Refresh(DocumentActivity.this);
                        break;
                    case 4:
                        txtFragment.Refresh(DocumentActivity.this);
                        break;
                }
            }
        });
    }

    //Refresh Recyclerview and adapter
    public void refreshData(){
        // Any exception from the fragment calls or from the rebuild is printed and swallowed. A
        // failed refresh therefore leaves the screen in whatever state it had reached rather than
        // ending the activity.
        try{
        // Recreates the visible page before the search list below is rebuilt, so the search list
        // reads that page's static list after the recreate call.
        switch (viewPager2.getCurrentItem()){
            case 0:
                pptFragment.Recreate(DocumentActivity.this);
                break;
            case 1:
                xlsFragment.Recreate(DocumentActivity.this);
                break;
            case 2:
                pdfFragment.Recreate(DocumentActivity.this);
                break;
            case 3:
                docFragment.Recreate(DocumentActivity.this);
                break;
            case 4:
                txtFragment.Recreate(DocumentActivity.this);
                break;
        }

        //Refresh Search Data
        if (searchplate.getVisibility()==View.VISIBLE){
            switch (viewPager2.getCurrentItem()){
                case 0:
                    fileList = PPT_Fragment.fileList;
                    searchplate.setBackgroundColor(getResources().getColor(R.color.color_ppt_files));
                    break;
                case 1:
                    fileList = XLS_Fragment.fileList;
                    searchplate.setBackgroundColor(getResources().getColor(R.color.color_xls_files));
                    break;
                case 2:
                    fileList = PDF_Fragment.fileList;
                    searchplate.setBackgroundColor(getResources().getColor(R.color.color_pdf_files));
                    break;
                case 3:
                    fileList = DOC_Fragment.fileList;
                    searchplate.setBackgroundColor(getResources().getColor(R.color.color_doc_files));
                    break;
                case 4:
                    fileList = TXT_Fragment.fileList;
                    searchplate.setBackgroundColor(getResources().getColor(R.color.color_txt_files));
                    break;
            }
            // The typed query is applied again so that, after a return to this screen, search
            // shows the same filtered results instead of the full list.
            adapter = new AllFilesAdapter(DocumentActivity.this,fileList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DocumentActivity.this);
            rv_search.setLayoutManager(layoutManager);
            rv_search.setItemAnimator(new DefaultItemAnimator());
            rv_search.setAdapter(adapter);
            adapter.getFilter().filter(search_bar_text.getText().toString());
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard on every resume, even when search is closed.
        AppHelper.hideKeyboard(searchplate,DocumentActivity.this);
        if (isRestarted){
            isRestarted = false;
            // For example, the user leaves this screen to open a file and then comes back:
            // onRestart sets the flag, this call clears it, and the data is refreshed exactly
            // once.
            refreshData();
        }
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                .build();

        // The adaptive banner size is computed from the screen width in dp for the current
        // orientation.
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

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, a width of 1080 px at density 2.75 gives 392.7, and the int cast truncates
        // it to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRestarted = true;
    }

    /**
     * Takes the number of items to show. Zero shows the empty state, and any other value hides it.
     * Because it is static and reads emptylay, it needs an onCreate to have run first, or the
     * field is still null.
     */
    public static void loadEmptyView(int count){
        if (count==0){
            emptylay.setVisibility(View.VISIBLE);
        }else {
            emptylay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdView is created in both branches of onCreate, so it is destroyed here whether or not
        // a banner was ever shown.
        mAdView.destroy();
    }
}
