/*
 * Shows the device's spreadsheet, PDF, text, presentation and word-processor documents in a list,
 * with an empty-state layout when none qualify. onCreateView binds the views and calls
 * getAllFileList. That method queries the external media store, filters each row into the static
 * fileList, then calls Refresh, which sorts the list through AppHelper.sortdata and installs a new
 * adapter. onResume goes through Recreate, which records the first visible row before reloading,
 * so Refresh can scroll back to it. Because fileList is public and static, every instance of this
 * class shares it.
 */
package com.jaldavo.documentviewer.Fragments;

import android.app.Activity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Adapters.AllFilesAdapter;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.R;

import java.io.File;
import java.util.ArrayList;

public class All_Files_Fragment extends Fragment {

    /**
     * Cleared and refilled on each load; Refresh then replaces the reference with the list that
     * sortdata returns, so hold no older reference to it across a reload.
     */
    public static ArrayList<File> fileList = new ArrayList<>();
    RecyclerView rv_allfiles;
    AppHelper appHelper;
    File dir;
    AllFilesAdapter adapter;
    RelativeLayout rl_emptyview;
    /**
     * First visible row index, written by Recreate and passed to scrollToPosition in Refresh; it
     * starts at 0, so the first load shows the top of the list.
     */
    int position = 0;
    ImageView iv_emptyview;

    public All_Files_Fragment() {
    }


    /**
     * Clears the list, saves the scroll position, then reloads. The position must be read before
     * getAllFileList, because Refresh installs a fresh LinearLayoutManager and the old one's
     * position would be lost.
     */
    public void Recreate(Activity activity) {
        if (All_Files_Fragment.fileList != null) {
            All_Files_Fragment.fileList.clear();
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_allfiles.getLayoutManager();
        // save recyclerview state
        if (linearLayoutManager != null) {
            position = linearLayoutManager.findFirstVisibleItemPosition();
        }

        getAllFileList();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all__files_, container, false);
        appHelper = new AppHelper();
        rv_allfiles = view.findViewById(R.id.rv_listofallfiles);
        rl_emptyview = view.findViewById(R.id.rl_emptyview);
        iv_emptyview = view.findViewById(R.id.iv_emptylay);

        // The dark-mode flag from SharedPref, defaulting to false, swaps only the empty-state
        // image; in the light theme the layout's own image stays.
        if (SharedPref.getBoolean(requireActivity(), SharedPref.ISDARK, false)) {
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }
        // Filling and showing the list here means the first onResume reloads it once more through
        // Recreate.
        getAllFileList();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries each time the fragment resumes, so files added or removed while it was hidden
        // show up.
        Recreate(requireActivity());
    }

    /**
     * With at least one file it hides the empty view, sorts, and builds a new adapter, layout
     * manager and animator each call, then restores the saved position. With zero files it shows
     * only the empty view and leaves the old adapter attached but hidden.
     */
    private void Refresh(FragmentActivity context) {
        if (fileList.size() > 0) {
            rl_emptyview.setVisibility(View.GONE);
            rv_allfiles.setVisibility(View.VISIBLE);
            fileList = appHelper.sortdata(context, fileList);
            adapter = new AllFilesAdapter(context, fileList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_allfiles.setLayoutManager(mLayoutManager);
            rv_allfiles.setItemAnimator(new DefaultItemAnimator());
            rv_allfiles.setAdapter(adapter);
            rv_allfiles.scrollToPosition(position);
        } else {
            rv_allfiles.setVisibility(View.GONE);
            rl_emptyview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the files collection from the external media store. Each row is kept only if its path
     * exists, AppHelper.ishidden rejects it, it is not already listed, and its length is above
     * zero. The list is then displayed through Refresh.
     */
    protected void getAllFileList() {
        if (fileList != null) {
            fileList.clear();
        }

        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        // Eight "=?" placeholders, bound in order to the eight entries of selectionArgs; adding a
        // type means adding both a placeholder and an argument.
        String selection = MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=?";
        // MimeTypeMap turns each extension into its MIME type at run time, and the selection
        // matches on those strings.
        String[] selectionArgs = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")};

        Uri queryUri = MediaStore.Files.getContentUri("external");

        // Newest first by DATE_ADDED, but Refresh re-sorts through sortdata, so the order shown is
        // whatever that returns.
        String sort = MediaStore.MediaColumns.DATE_ADDED + " DESC";
        // try-with-resources closes the cursor when the block ends, including when an exception
        // leaves it.
        try (Cursor cursor = requireActivity().getContentResolver().query(queryUri, projection, selection, selectionArgs, sort)) {

            if (cursor.moveToFirst()) {
                // The DATA column holds the file's path, and its index is looked up once for all
                // rows.
                int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                do {
                    File file = new File(cursor.getString(columnIndex));
                    if (file.exists()) {
                        if (!AppHelper.ishidden(file)) {
                            // File.equals compares paths, so two rows with the same path add the
                            // file only once.
                            if (!fileList.contains(file)) {
                                // Zero-byte files are dropped; for example, a freshly created
                                // empty .txt is not listed.
                                if (file.length() > 0)
                                    fileList.add(file);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }

            // Runs inside the try block, so the list is shown only after every row has been read.
            Refresh(requireActivity());

        }
    }

}
