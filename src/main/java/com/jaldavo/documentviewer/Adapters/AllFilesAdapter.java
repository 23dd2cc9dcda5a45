/*
 * Lists document files in a RecyclerView. Each row shows the file's date, its size and a type
 * icon, and the icon changes when the database marks the file as bookmarked. Tapping a row records
 * the open in the database, keeps the bookmark flag, and starts the viewer activity that matches
 * the file's extension. When the device is online and the app is not purchased, taps alternate
 * through the shared AppHelper.ShowAds value between opening the file directly and first showing
 * an interstitial ad. The filter narrows the list by a path substring and reports the new row
 * count to the host activity's empty view.
 */
package com.jaldavo.documentviewer.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Activities.DocumentActivity;
import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.View_Document_activity;
import com.jaldavo.documentviewer.Activities.View_Excel_Activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Activities.view_Ppt_Activity;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.CPD;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

public class AllFilesAdapter extends RecyclerView.Adapter<AllFilesAdapter.MyViewHolder> implements Filterable {

    /**
     * Full, unfiltered source list. Filtering always starts from this list, so narrowing a query
     * never builds on an earlier result.
     */
    private ArrayList<File> filelist = new ArrayList<>();
    /**
     * Rows currently shown; position and getItemCount refer to this list. The constructor points
     * it at the same list object as filelist until the first filter result replaces it.
     */
    private ArrayList<File> filterdata = new ArrayList<>();
    private Context context;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Holds a loaded ad only until it is shown or fails to show. Every completion path sets it
     * back to null.
     */
    InterstitialAd mInterstitialAd;
    AppHelper helper;
    DBHelper dbHelper;

    public AllFilesAdapter(Context context, ArrayList<File> filelist) {
        this.context = context;
        this.filelist = filelist;
        this.filterdata = filelist;
        dbHelper = new DBHelper(context);
        helper = new AppHelper();
        // The purchase flag is copied into the static field that the row click handler reads, so
        // each new adapter refreshes it from preferences.
        Purchase_Checker.IS_PURCHASE = SharedPref.getBoolean(context, SharedPref.PURCHASE_CHECKER, false);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView filename, filedate, filesize;
        ImageView morebtn, iv_book_icon, iv_book_shadow, iv_unbook_icon, iv_unbook_shadow;
        RelativeLayout maincell, rv_booklayout, rv_unbooklayout;

        public MyViewHolder(View view) {
            super(view);
            filename = view.findViewById(R.id.fileName);
            filedate = view.findViewById(R.id.filedate);
            filesize = view.findViewById(R.id.filesize);
            maincell = view.findViewById(R.id.mainCell);
            iv_book_icon = view.findViewById(R.id.iv_bookicon);
            iv_book_shadow = view.findViewById(R.id.iv_bookshdow);

            iv_unbook_icon = view.findViewById(R.id.iv_unbookicon);
            iv_unbook_shadow = view.findViewById(R.id.iv_unbookshadow);

            rv_booklayout = view.findViewById(R.id.lay_book);
            rv_unbooklayout = view.findViewById(R.id.lay_unbook);

            morebtn = view.findViewById(R.id.imagemoreoptions);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_files_adapter, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final File file = filterdata.get(position);

        // checkFileExist returns a database id, and any value above 0 marks a known file. Only a
        // known file has its bookmark state read; any other file is drawn as not bookmarked.
        int file_id = dbHelper.checkFileExist(String.valueOf(file));
        boolean isBookmarked = false;
        if (file_id > 0) {
            isBookmarked = dbHelper.checkFileisBookMark(file_id);

        }

        // The date is set only for a file that exists, and cleared otherwise. File.length()
        // returns 0 for a missing file, so its size shows as zero.
        if (file.exists()) {
            long lastModified = file.lastModified();
            holder.filedate.setText(AppHelper.getDate(lastModified, "MMM dd, yyyy"));
        } else {
            holder.filedate.setText("");
        }
        holder.filename.setText(file.getName());

        long size = file.length();

        holder.filesize.setText(AppHelper.humanReadableByteCountSI(size));

        // Extension checks ignore case, so "REPORT.PDF" is a PDF.
        // Bookmarked files show the book layout and hide the plain one. Each branch sets both
        // visibilities because holders are reused across rows.
        if (file.getName().toLowerCase().endsWith(".xlsx") || file.getName().toLowerCase().endsWith(".xls")) {

            //show icon according to xls
            if (isBookmarked) {
                holder.rv_booklayout.setVisibility(View.VISIBLE);
                holder.rv_unbooklayout.setVisibility(View.GONE);
                holder.iv_book_icon.setImageResource(R.drawable.ic_book_with_xls);
                holder.iv_book_shadow.setImageResource(R.drawable.xls_shadow);
            } else {
                holder.rv_unbooklayout.setVisibility(View.VISIBLE);
                holder.rv_booklayout.setVisibility(View.GONE);
                holder.iv_unbook_icon.setImageResource(R.drawable.icon_xls_files);
                holder.iv_unbook_shadow.setImageResource(R.drawable.xls_shadow);
            }
        } else if (file.getName().toLowerCase().endsWith(".docx") || file.getName().toLowerCase().endsWith(".doc")) {

            //show icon according to doc
            if (isBookmarked) {
                holder.rv_booklayout.setVisibility(View.VISIBLE);
                holder.rv_unbooklayout.setVisibility(View.GONE);
                holder.iv_book_icon.setImageResource(R.drawable.ic_book_with_doc);
                holder.iv_book_shadow.setImageResource(R.drawable.doc_shadow);
            } else {
                holder.rv_unbooklayout.setVisibility(View.VISIBLE);
                holder.rv_booklayout.setVisibility(View.GONE);
                holder.iv_unbook_icon.setImageResource(R.drawable.icon_doc_files);
                holder.iv_unbook_shadow.setImageResource(R.drawable.doc_shadow);
            }


        } else if (file.getName().toLowerCase().endsWith(".txt")) {

            //show icon according to txt
            if (isBookmarked) {
                holder.rv_booklayout.setVisibility(View.VISIBLE);
                holder.rv_unbooklayout.setVisibility(View.GONE);
                holder.iv_book_icon.setImageResource(R.drawable.ic_book_with_txt);
                holder.iv_book_shadow.setImageResource(R.drawable.txt_shadow);
            } else {
                holder.rv_unbooklayout.setVisibility(View.VISIBLE);
                holder.rv_booklayout.setVisibility(View.GONE);
                holder.iv_unbook_icon.setImageResource(R.drawable.icon_txt_files);
                holder.iv_unbook_shadow.setImageResource(R.drawable.txt_shadow);
            }

        } else if (file.getName().toLowerCase().endsWith(".pdf")) {

            if (isBookmarked) {
                holder.rv_booklayout.setVisibility(View.VISIBLE);
                holder.rv_unbooklayout.setVisibility(View.GONE);
                holder.iv_book_icon.setImageResource(R.drawable.ic_book_with_pdf);
                holder.iv_book_shadow.setImageResource(R.drawable.pdf_shadow);
            } else {
                holder.rv_unbooklayout.setVisibility(View.VISIBLE);
                holder.rv_booklayout.setVisibility(View.GONE);
                holder.iv_unbook_icon.setImageResource(R.drawable.icon_pdf_files);
                holder.iv_unbook_shadow.setImageResource(R.drawable.pdf_shadow);

            }

        } else if (file.getName().toLowerCase().endsWith(".pptx") || file.getName().toLowerCase().endsWith(".ppt")) {

            //show icon according to ppt
            if (isBookmarked) {
                holder.rv_booklayout.setVisibility(View.VISIBLE);
                holder.rv_unbooklayout.setVisibility(View.GONE);
                holder.iv_book_icon.setImageResource(R.drawable.ic_book_with_ppt);
                holder.iv_book_shadow.setImageResource(R.drawable.ppt_shadow);
            } else {
                holder.rv_unbooklayout.setVisibility(View.VISIBLE);
                holder.rv_booklayout.setVisibility(View.GONE);
                holder.iv_unbook_icon.setImageResource(R.drawable.icon_ppt_files);
                holder.iv_unbook_shadow.setImageResource(R.drawable.ppt_shadow);
            }


        }


        // Opens the file at once when the device is offline or the app is purchased. Otherwise the
        // shared ShowAds value picks the path. A value of 2 is set to 1 and an ad is shown before
        // opening. Any other value is set to 2 and the file opens directly. Starting from 1, taps
        // therefore go: open, then ad, then open.
        holder.maincell.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                if (!AppHelper.isNetworkAvailable(context) || Purchase_Checker.IS_PURCHASE) {

                    OpenFile(file, file_id);

                } else {
                    // Only these two host activities are handled on the ad path. The same check
                    // later lets loadAd cast the context to Activity.
                    if (context instanceof MainActivity) {
                        if (AppHelper.ShowAds == 2) {
                            AppHelper.ShowAds = 1;

                            loadAd(file, file_id);
                        } else {
                            AppHelper.ShowAds = 2;
                            OpenFile(file, file_id);
                        }
                    } else if (context instanceof DocumentActivity) {
                        if (AppHelper.ShowAds == 2) {
                            AppHelper.ShowAds = 1;

                            loadAd(file, file_id);
                        } else {
                            AppHelper.ShowAds = 2;
                            OpenFile(file, file_id);
                        }
                    }


                }


            }
        });


        holder.morebtn.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                // The file path goes over as a string, together with the position captured when
                // this row was bound.
                helper.onMoreOptionsClick(context, position, String.valueOf(file));
            }
        });


    }

    /**
     * Opening records the file in the database. An unknown path, with id 0, is inserted with "no"
     * as the third value. A known path is deleted and inserted again, with the third value set to
     * "yes" or "no" from its current bookmark state, so a bookmark survives the open.
     */
    private void OpenFile(final File file, int file_id) {
        // Looked up again, since an earlier open of this row re-inserted it under a new id.
        file_id = dbHelper.checkFileExist(String.valueOf(file));
        if (file_id == 0) {
            dbHelper.insertFiles(String.valueOf(file), "yes", "no");
        } else {
            boolean isBookmarked = dbHelper.checkFileisBookMark(file_id);
            dbHelper.deleteFile(file_id);
            if (isBookmarked) {
                dbHelper.insertFiles(String.valueOf(file), "yes", "yes");
            } else {
                dbHelper.insertFiles(String.valueOf(file), "yes", "no");
            }
        }
        // Uses the same case-blind extension tests as binding. .txt files open in the document
        // viewer together with .doc and .docx. Every viewer receives the path as the "filepath"
        // extra.
        if (file.getName().toLowerCase().endsWith(".xlsx") || file.getName().toLowerCase().endsWith(".xls")) {
            Intent intent = new Intent(context, View_Excel_Activity.class);
            intent.putExtra("filepath", String.valueOf(file));
            context.startActivity(intent);
        } else if (file.getName().toLowerCase().endsWith(".docx") || file.getName().toLowerCase().endsWith(".doc") || file.getName().toLowerCase().endsWith(".txt")) {
            Intent intent = new Intent(context, View_Document_activity.class);
            intent.putExtra("filepath", String.valueOf(file));
            context.startActivity(intent);
        } else if (file.getName().toLowerCase().endsWith(".pdf")) {
            Intent intent = new Intent(context, viewPdfActivity.class);
            intent.putExtra("filepath", String.valueOf(file));
            context.startActivity(intent);
        } else if (file.getName().toLowerCase().endsWith(".pptx") || file.getName().toLowerCase().endsWith(".ppt")) {
            Intent intent = new Intent(context, view_Ppt_Activity.class);
            intent.putExtra("filepath", String.valueOf(file));
            context.startActivity(intent);
        }

    }

    private void loadAd(final File file, final int file_id) {
        // The dialog shown here is dismissed on every callback path below. The file opens only
        // after the ad is closed, fails to show, or fails to load.
        CPD.ShowDialog((Activity) context);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. Loading is asynchronous, so this method
        // returns before any callback runs.
        InterstitialAd.load(context, context.getResources().getString(R.string.DOC_CLICK_FS_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                mInterstitialAd = null;
                                CPD.DismissDialog();
                                OpenFile(file, file_id);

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
                                OpenFile(file, file_id);

                            }
                        });
                        // show needs an Activity. The context is cast here, which holds because
                        // loadAd is only reached from a MainActivity or DocumentActivity host.
                        mInterstitialAd.show((Activity) context);

                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        CPD.DismissDialog();
                        OpenFile(file, file_id);

                    }
                });
    }


    @Override
    public int getItemCount() {

        // The count follows the filtered list, so it changes after each published filter result.
        return filterdata.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<File> list = filelist;

            int count = list.size();
            final ArrayList<File> nlist = new ArrayList<>(count);

            String filterableString;
            for (int i = 0; i < count; i++) {

                filterableString = String.valueOf(list.get(i));
                if (filterableString.toLowerCase().contains(filterString)) {
                    // Each match is rebuilt as a new File from its path string rather than reusing
                    // the object stored in filelist.
                    nlist.add(new File(filterableString));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            filterdata = (ArrayList<File>) results.values;
            notifyDataSetChanged();
            if (context instanceof DocumentActivity) {
                DocumentActivity.loadEmptyView(filterdata.size());
            } else if (context instanceof MainActivity) {
                MainActivity.loadEmptyView(filterdata.size());
            }
        }
    }
}
