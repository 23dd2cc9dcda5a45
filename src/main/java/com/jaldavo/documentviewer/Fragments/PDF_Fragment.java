/*
 * Shows the device's PDF files in a list, with an empty-state layout when none qualify.
 * onCreateView fills the static fileList through getPdfList, and onResume then shows it through
 * Refresh, which sorts it with AppHelper.sortdata and installs a new adapter. Recreate saves the
 * first visible row, re-queries and refreshes, so the scroll position survives a reload. Because
 * fileList is public and static, every instance shares it, and it keeps its contents between
 * loads.
 */
package com.jaldavo.documentviewer.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Activities.DocumentActivity;
import com.jaldavo.documentviewer.Adapters.AllFilesAdapter;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.R;

import java.io.File;
import java.util.ArrayList;

public class PDF_Fragment extends Fragment {
    public static ArrayList<File> fileList = new ArrayList<>();
    RecyclerView rv_pdffiles;
    AppHelper appHelper;
    File dir;
    public AllFilesAdapter adapter;
    RelativeLayout rl_emptyview;
    /**
     * First visible row index, captured in Recreate and passed to scrollToPosition in Refresh.
     */
    int position = 0;
    ImageView iv_emptyview;

    public PDF_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_p_d_f_, container, false);
        appHelper = new AppHelper();
        rv_pdffiles = view.findViewById(R.id.rv_listofpdffiles);
        rl_emptyview = view.findViewById(R.id.rl_emptyview);
        iv_emptyview = view.findViewById(R.id.iv_emptylay);
        if (SharedPref.getBoolean(requireActivity(), SharedPref.ISDARK, false)) {
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }
        // Loads data only; the list becomes visible when onResume calls Refresh after this method
        // returns.
        getPdfList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the list already loaded and runs no new query.
        Refresh(requireActivity());
    }

    /**
     * Reads PDF rows from the external media store, newest first, keeping a path only when it
     * exists, is not hidden per AppHelper.ishidden, is not yet in the list and has more than zero
     * bytes.
     */
    protected void getPdfList() {
        if (fileList != null) {
            fileList.clear();
        }

        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        // A single placeholder, bound to the one PDF MIME type in selectionArgs.
        String selection = MediaStore.MediaColumns.MIME_TYPE + " = ?";
        String[] selectionArgs = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")};
        Uri queryUri = MediaStore.Files.getContentUri("external");

        String sort = MediaStore.MediaColumns.DATE_ADDED + " DESC";
        // The cursor is closed automatically when the try block exits.
        try (Cursor cursor = requireActivity().getContentResolver().query(queryUri, projection, selection, selectionArgs, sort)) {

            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                do {
                    File file = new File(cursor.getString(columnIndex));
                    if (file.exists()) {
                        if (!AppHelper.ishidden(file)) {
                            // File.equals compares paths, so the same path from two rows is listed
                            // once.
                            if (!fileList.contains(file)) {
                                // Empty PDFs are skipped; a zero-byte file is never added.
                                if (file.length() > 0)
                                    fileList.add(file);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        }
    }

    /**
     * Non-empty list: hide the empty view, sort, and attach a new adapter and layout manager, then
     * scroll to the saved row. Empty list: show only the empty view.
     */
    public void Refresh(Context context) {
        if (fileList.size() > 0) {
            rl_emptyview.setVisibility(View.GONE);
            rv_pdffiles.setVisibility(View.VISIBLE);
            // Replaces the shared static list with whatever sortdata returns.
            fileList = appHelper.sortdata(context, fileList);
            adapter = new AllFilesAdapter(context, fileList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_pdffiles.setLayoutManager(mLayoutManager);
            rv_pdffiles.setItemAnimator(new DefaultItemAnimator());
            rv_pdffiles.setAdapter(adapter);
            rv_pdffiles.scrollToPosition(position);
        } else {
            rv_pdffiles.setVisibility(View.GONE);
            rl_emptyview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The position must be taken from the current layout manager before Refresh replaces it; the
     * list is then rebuilt from a fresh query.
     */
    public void Recreate(DocumentActivity activity) {
        if (fileList != null) {
            fileList.clear();
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_pdffiles.getLayoutManager();
        // save recyclerview state
        if (linearLayoutManager != null) {
            position = linearLayoutManager.findFirstVisibleItemPosition();
        }

        getPdfList();
        Refresh(requireActivity());
    }
}
