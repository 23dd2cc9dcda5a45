/*
 * Lists every non-empty, visible text file that MediaStore knows of, or shows an empty-state image
 * when there are none. onCreateView fills the shared static list with gettxtList, and onResume
 * binds it through Refresh, which sorts it and builds a new adapter. Recreate reloads everything:
 * it clears the list, saves the scroll row, queries again and refreshes. All three methods after
 * onCreateView use the views found there, so they need it to have run first.
 */
package com.jaldavo.documentviewer.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

public class TXT_Fragment extends Fragment {

    RecyclerView rv_txtfiles;
    /**
     * Static, so the list is shared by every instance of this fragment and reachable from other
     * classes. The adapter holds its activity, so each instance keeps its own.
     */
    public static ArrayList<File> fileList = new ArrayList<>();
    public AllFilesAdapter adapter;
    AppHelper appHelper;
    File dir;
    ImageView iv_emptyview;
    RelativeLayout rl_emptyview;
    /**
     * The topmost visible row recorded by Recreate. Refresh scrolls back to it, and it stays 0
     * until Recreate has run once.
     */
    int position = 0;

    public TXT_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_t_x_t_, container, false);
        appHelper = new AppHelper();

        rv_txtfiles = view.findViewById(R.id.rv_listoftxtfiles);
        rl_emptyview = view.findViewById(R.id.rl_emptyview);
        iv_emptyview = view.findViewById(R.id.iv_emptylay);
        if (SharedPref.getBoolean(requireActivity(), SharedPref.ISDARK, false)) {
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }
        // The list is filled here but only bound to the view later, when onResume calls Refresh.
        gettxtList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Refresh(requireActivity());
    }

    /**
     * Rebuilds the static list from a MediaStore query rather than by walking the file system,
     * newest first by DATE_ADDED.
     */
    protected void gettxtList() {

        if (fileList != null) {
            fileList.clear();
        }
        String[] mProjection = {MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE};
        // The selection has one placeholder, so this array holds exactly one argument: the MIME
        // type mapped to the txt extension.
        String[] mimeTypes = {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")};
        Uri mediaStoreUri;
        // From Android Q on, the external volume is named by the MediaStore constant; earlier
        // releases take the plain volume name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaStoreUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            mediaStoreUri = MediaStore.Files.getContentUri("external");
        }
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = requireActivity().getContentResolver().
                query(mediaStoreUri,
                        mProjection,
                        MediaStore.Files.FileColumns.MIME_TYPE + " = ?",
                        mimeTypes, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {

            if (cursor.moveToFirst()) {
                // The DATA column holds the file's path on disk; its index is looked up once,
                // before the loop.
                final int dataColumnNo = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                do {
                    File file = new File(cursor.getString(dataColumnNo));

                    // A row is kept only if the file exists, is not hidden by AppHelper's rule, is
                    // not already listed (File.equals compares paths) and has data. For example, 5
                    // rows where one path repeats and one file is 0 bytes give 3 entries, still
                    // newest first until Refresh sorts them.
                    if (file.exists() && !AppHelper.ishidden(file) && !fileList.contains(file)) {
                        if (file.length() > 0) {
                            fileList.add(file);
                        }
                    }
                } while (cursor.moveToNext());
            }
        }
    }

    public void Refresh(final Context context) {
        if (fileList.size() > 0) {
            rl_emptyview.setVisibility(View.GONE);
            rv_txtfiles.setVisibility(View.VISIBLE);

            // The sorted result replaces the static list, so the adapter and any other reader of
            // fileList see the same order.
            fileList = appHelper.sortdata(context, fileList);
            adapter = new AllFilesAdapter(context, fileList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_txtfiles.setLayoutManager(layoutManager);
            rv_txtfiles.setItemAnimator(new DefaultItemAnimator());
            rv_txtfiles.setAdapter(adapter);
            rv_txtfiles.scrollToPosition(position);
        } else {
            rv_txtfiles.setVisibility(View.GONE);
            rl_emptyview.setVisibility(View.VISIBLE);
        }
    }

    public void Recreate(DocumentActivity documentActivity) {
        if (fileList != null) {
            fileList.clear();
        }
        dir = new File(Environment.getExternalStorageDirectory().toString());
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_txtfiles.getLayoutManager();
        if (linearLayoutManager != null) {
            // The row is saved before gettxtList runs, because Refresh then sets a new layout
            // manager and adapter and scrolls to it.
            position = linearLayoutManager.findFirstVisibleItemPosition();
        }
        gettxtList();
        Refresh(requireActivity());
    }

}
