/*
 * Lists the files stored as bookmarks by DBHelper, pruning entries whose file no longer exists on
 * disk. setAdapter does the whole job: it saves the scroll position, reads rows through
 * getfiles("no", "yes"), deletes rows whose path is gone, reads again and rebuilds the list or
 * shows the empty view. It runs on every onResume, and Recreate schedules it after a short delay.
 * dbHelper is created in onCreateView, which the lifecycle runs before onResume.
 */
package com.jaldavo.documentviewer.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Adapters.SaveFilesAdapter;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Models.FileModel;
import com.jaldavo.documentviewer.R;

import java.io.File;
import java.util.ArrayList;

public class Bookmark_Files_Fragment extends Fragment {

    RecyclerView rv_bookmarkfiles;
    SaveFilesAdapter adapter;
    RelativeLayout rl_emptyview;
    DBHelper dbHelper;

    /**
     * Holds the rows of the latest database read; setAdapter replaces it each time.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();

    ImageView iv_emptyview;

    public Bookmark_Files_Fragment() {
    }

    /**
     * First visible row of the previous list, restored after the adapter is rebuilt; it starts at
     * 0 for the first display.
     */
    int position = 0;

    /**
     * Posts setAdapter 50 ms later through a Handler on the calling thread's looper, instead of
     * running it at once.
     */
    public void Recreate(MainActivity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setAdapter();
            }
        }, 50);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bookmark__files_, container, false);
        rv_bookmarkfiles = view.findViewById(R.id.rv_listofbookmarkfiles);
        rl_emptyview = view.findViewById(R.id.rl_emptyview);
        iv_emptyview = view.findViewById(R.id.iv_emptylay);
        if (SharedPref.getBoolean(requireActivity(), SharedPref.ISDARK, false)) {
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }
        // setAdapter uses this helper, so it has to exist before onResume first calls setAdapter.
        dbHelper = new DBHelper(requireActivity());
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        setAdapter();
    }

    private void setAdapter() {
        // position is read only when an adapter exists and the current view has its
        // LinearLayoutManager, which a recreated view lacks until the list is set again.
        if (fileModelArrayList != null) {
            fileModelArrayList.clear();
            if (adapter != null && rv_bookmarkfiles.getLayoutManager() != null) {
                position = ((LinearLayoutManager) rv_bookmarkfiles.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }
        //set recycler view data
        fileModelArrayList = dbHelper.getfiles("no", "yes");

        // Deletes the database row, by its id, for every bookmark whose path is no longer on disk;
        // the list is not changed inside the loop, so the indexes stay valid.
        for (int i = 0; i < fileModelArrayList.size(); i++) {
            if (! new File(fileModelArrayList.get(i).getFilepath()).exists()) {
                //DELETE from database
                dbHelper.deleteFile(fileModelArrayList.get(i).getId());
            }
        }

        // Reads again after the deletions so the list shown matches what the database now holds.
        fileModelArrayList.clear();
        fileModelArrayList = dbHelper.getfiles("no", "yes");

        // With rows present it builds a new adapter and layout manager and scrolls to the saved
        // row; with none, only the empty view is shown.
        if (fileModelArrayList.size() > 0) {
            rl_emptyview.setVisibility(View.GONE);
            rv_bookmarkfiles.setVisibility(View.VISIBLE);
            adapter = new SaveFilesAdapter(requireActivity(), fileModelArrayList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_bookmarkfiles.setLayoutManager(mLayoutManager);
            rv_bookmarkfiles.setItemAnimator(new DefaultItemAnimator());
            rv_bookmarkfiles.setAdapter(adapter);
            rv_bookmarkfiles.scrollToPosition(position);
        } else {
            rv_bookmarkfiles.setVisibility(View.GONE);
            rl_emptyview.setVisibility(View.VISIBLE);
        }
    }

}
