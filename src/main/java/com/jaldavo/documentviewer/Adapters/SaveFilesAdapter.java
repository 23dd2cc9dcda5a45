/*
 * Shows document files in a list, drawing each row from the file on disk and from its bookmark
 * state in the local database, and opens the matching viewer when a row is tapped. The constructor
 * makes the full list and the shown list the same object. ItemFilter later replaces only the shown
 * list, with a path-substring match taken from the full list. Rows always bind from the shown
 * list. A tap may first go through an interstitial ad. Every ad outcome that ends the ad then
 * calls OpenFile, which records the file in the database again and starts a viewer chosen by the
 * file's extension.
 */
package com.jaldavo.documentviewer.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Activities.View_Document_activity;
import com.jaldavo.documentviewer.Activities.View_Excel_Activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Activities.view_Ppt_Activity;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.CPD;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Models.FileModel;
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
import java.util.Calendar;

public class SaveFilesAdapter extends RecyclerView.Adapter<SaveFilesAdapter.MyViewHolder> implements Filterable {
    private Context context ;
    DBHelper dbHelper;



    /**
     * Unfiltered source list; filtering always starts from here and never changes it.
     */
    private ArrayList<FileModel> filelist =new ArrayList<>();
    /**
     * List the rows are bound from and counted by; the filter replaces it after each query.
     */
    private ArrayList<FileModel> filterelist =new ArrayList<>();
    /**
     * A single filter instance is kept, so every getFilter call returns the same object.
     */
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Holds the most recently loaded ad; it is set back to null when loading fails, showing fails
     * or the ad is dismissed.
     */
    InterstitialAd mInterstitialAd;
    AppHelper helper;

    public SaveFilesAdapter(Context context, ArrayList<FileModel> filelist) {
        this.context = context;
        this.filelist =filelist;
        // Both fields point to the same list object until the first filter result is published, so
        // edits to the caller's list show up in both until then.
        this.filterelist = filelist;
        helper = new AppHelper();
        dbHelper = new DBHelper(context);

    }

    /**
     * Caches the row's views. A row has a bookmarked layout and a plain layout, and each has its
     * own icon and shadow image.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView filename, filedate,filesize;
        ImageView morebtn,iv_book_icon,iv_book_shadow,iv_unbook_icon,iv_unbook_shadow;

        RelativeLayout maincell,rv_booklayout,rv_unbooklayout;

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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes the filtered list, not filelist, so it stays valid while a search is
        // active.
        FileModel fileModel = filterelist.get(position);
        File file = new File(fileModel.getFilepath());

        // checkFileExist gives a row id; 0 is treated as "no row", and only a positive id is used
        // to look up the bookmark flag.
        int exist = dbHelper.checkFileExist(String.valueOf(file));

        boolean bookmark = false;

        if(exist > 0){
            bookmark = dbHelper.checkFileisBookMark(exist);
        }

        // The date text is only written when the file is present on disk, and cleared otherwise.
        if (file.exists()) {

            long lastModified = file.lastModified();
            holder.filedate.setText(getDate(lastModified, "MMM dd, yyyy"));
        } else {
            holder.filedate.setText("");
        }

        // getName is only the last path segment, so the folder part is not shown.
        holder.filename.setText(file.getName());

        // File.length() returns 0 for a file that is missing, so such a row shows a zero size
        // rather than failing.
        long size = file.length();
        holder.filesize.setText(AppHelper.humanReadableByteCountSI(size));

        // Extension checks ignore case, so ".PDF" is a PDF. Each branch shows exactly one of the
        // bookmark and plain layouts and hides the other.
        if (file.getName().toLowerCase().endsWith(".xlsx") || file.getName().toLowerCase().endsWith(".xls")){

            if (bookmark) {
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

        } else if (file.getName().toLowerCase().endsWith(".docx")||file.getName().toLowerCase().endsWith(".doc")){

            if (bookmark) {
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
        }else if (file.getName().toLowerCase().endsWith(".txt")){

            // .txt gets its own icons here, but OpenFile sends it to the same viewer as .doc and
            // .docx.
            if (bookmark) {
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
        }else if (file.getName().toLowerCase().endsWith(".pdf")){

            if (bookmark) {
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
        }else if (file.getName().toLowerCase().endsWith(".pptx")||file.getName().toLowerCase().endsWith(".ppt")) {

            if (bookmark) {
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


        // The path captured at bind time is used when the tap happens; OpenFile looks its row id
        // up again, since an earlier open re-inserts the row under a new id. Online
        // non-purchasers alternate on the static AppHelper.ShowAds: starting at 2, taps go ad,
        // direct, ad, direct. Offline or purchased taps open directly and reset it to 2, so the
        // next eligible tap shows an ad.
        holder.maincell.setOnClickListener(new OnSingleClickListner() {
            // Taps go through OnSingleClickListner's onSingleClick rather than onClick, so rapid
            // repeat taps are handled by that class.
            @Override
            public void onSingleClick(View v) {
                if (AppHelper.isNetworkAvailable(context) && !Purchase_Checker.IS_PURCHASE) {
                    if(AppHelper.ShowAds == 2){
                        AppHelper.ShowAds =1;
                        // loadAd opens the file itself once the ad fails or is dismissed, so this
                        // branch must not call OpenFile as well.
                        loadAd(file, exist);
                    } else{
                        AppHelper.ShowAds =2;
                        OpenFile(file, exist);
                    }
                }else{
                    AppHelper.ShowAds = 2;
                    OpenFile(file, exist);
                }
            }
        });

        holder.morebtn.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                // Passes the index this row had in the filtered list at bind time, along with the
                // file's path.
                helper.onMoreOptionsClick(context, position,String.valueOf(file));
            }
        });

    }

    /**
     * Shows a progress dialog and then requests an interstitial. A failed load, a failed show and
     * a dismissed ad each clear the ad, close the dialog and open the file. A successful show only
     * closes the dialog, and the file opens after the ad is dismissed. The context must be an
     * Activity, because it is cast to one both here and for show.
     */
    private void loadAd(File file, int exist) {
        CPD.ShowDialog((Activity)context);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from the DOC_CLICK_FS_ID string resource.
        InterstitialAd.load(context, context.getResources().getString(R.string.DOC_CLICK_FS_ID), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd=interstitialAd;
                // The callback is attached before show, so it receives the show, fail and dismiss
                // events for this ad.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd=null;
                        CPD.DismissDialog();
                        OpenFile(file, exist);

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        super.onAdShowedFullScreenContent();
                        CPD.DismissDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd=null;
                        CPD.DismissDialog();
                        OpenFile(file, exist);

                    }
                });
                // Shown as soon as it loads; the progress dialog stays up until
                // onAdShowedFullScreenContent closes it.
                mInterstitialAd.show((Activity) context);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd=null;
                CPD.DismissDialog();
                OpenFile(file, exist);

            }
        });
    }

    /**
     * The exist argument is ignored and looked up again, because an open that happened after
     * binding may have deleted this row and stored a new one. The database row is rewritten before
     * any viewer starts, even for an extension that matches no viewer.
     */
    private void OpenFile(File file, int exist) {
        exist = dbHelper.checkFileExist(String.valueOf(file));
        if(exist == 0){
            //insert new file in local db if not exist.
            dbHelper.insertFiles(String.valueOf(file), "yes", "no");
        }else{
            //For update time or date just delete old file then insert in
            boolean book_mark = dbHelper.checkFileisBookMark(exist);
            // Deleting and reinserting gives the file a new row. The third insertFiles argument
            // carries the bookmark flag read before the delete, so a bookmarked file stays
            // bookmarked, and the second argument is always "yes".
            dbHelper.deleteFile(exist);
            if(book_mark){
                dbHelper.insertFiles(String.valueOf(file), "yes", "yes");
            }else{
                dbHelper.insertFiles(String.valueOf(file), "yes", "no");
            }
        }

        // Every viewer receives the path as a String under the "filepath" extra. A name that
        // matches none of these extensions starts no activity.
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

    /**
     * Uses android.icu SimpleDateFormat with the device's default locale and time zone, so the
     * same timestamp can show as a different day in another zone.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so the row count shrinks while a search is active.
        return filterelist.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread. Only
     * publishResults touches adapter state.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the query and the path are lower-cased, so matching ignores case. An empty
            // query is contained in every path, so all files come back.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters the full list and not the current results. Typing "ab" after "a"
            // therefore searches the whole set again rather than narrowing the earlier match.
            ArrayList<FileModel> list = filelist;

            int count = list.size();
            final ArrayList<FileModel> nlist = new ArrayList<FileModel>(count);


            for (int i = 0; i < count; i++) {

                FileModel model = list.get(i);

                // The whole path is matched, not just the name, so a query that matches a folder
                // name keeps every file in that folder.
                String name=model.getFilepath().toLowerCase();
                if (name.contains(filterString)) {
                    nlist.add(model);
                }
            }

            results.values = nlist;
            results.count = nlist.size();


            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list is replaced; filelist keeps every file for the next query.
            // notifyDataSetChanged then rebinds all rows.
            filterelist = (ArrayList<FileModel>) results.values;
            notifyDataSetChanged();
        }

    }
}
