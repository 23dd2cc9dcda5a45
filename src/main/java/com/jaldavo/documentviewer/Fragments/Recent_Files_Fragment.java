/*
 * Shows the recently opened documents stored in the app's database as a list, or an empty-state
 * image when there are none. onCreateView finds the views and creates the DBHelper. onResume and
 * Recreate both go through setAdapter, which drops entries whose files are gone, rebuilds the
 * adapter and scrolls back to the row that was at the top. Recreate delays that rebuild by 50 ms,
 * and setAdapter needs onCreateView to have run first.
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

public class Recent_Files_Fragment extends Fragment {
    RecyclerView rv_recentfiles;
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    /**
     * Index of the topmost visible row, saved before each rebuild and used to scroll back. It
     * starts at 0, so the first display begins at the top.
     */
    int position;
    SaveFilesAdapter adapter;
    DBHelper dbHelper;
    RelativeLayout rl_emptyview;
    ImageView iv_emptyview;

    public Recent_Files_Fragment() {
        // Required empty public constructor
    }

    public void Recreate(MainActivity mainActivity) {
        // The Handler is bound to the calling thread's looper, so setAdapter runs on that thread
        // 50 ms later instead of at once.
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
        View view = inflater.inflate(R.layout.fragment_recent__files_, container, false);
        rv_recentfiles = view.findViewById(R.id.rv_listofrecentfiles);
        rl_emptyview = view.findViewById(R.id.rl_emptyview);
        iv_emptyview = view.findViewById(R.id.iv_emptylay);
        // In dark mode the empty-state image is swapped for its dark variant; otherwise the
        // layout's own image stays.
        if (SharedPref.getBoolean(requireActivity(), SharedPref.ISDARK, false)) {
            iv_emptyview.setImageResource(R.drawable.emptyview_dark);
        }
        dbHelper = new DBHelper(requireActivity());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up files opened, or removed from storage, while this
        // fragment was hidden.
        setAdapter();
    }

    private void setAdapter() {
        // Remember the first visible row before the list is rebuilt; this needs an adapter already
        // set and a layout manager on the current view, which a recreated view lacks at first.
        if (fileModelArrayList != null) {
            fileModelArrayList.clear();
            if (adapter != null && rv_recentfiles.getLayoutManager() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_recentfiles.getLayoutManager();
                position = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }
        // This first read is used only to find rows whose file no longer exists. Those rows are
        // deleted from the database, not from this list, so the loop's indices stay valid.
        fileModelArrayList = dbHelper.getfiles("yes", "no");
        for (int i = 0; i < fileModelArrayList.size(); i++) {
            File file = new File(fileModelArrayList.get(i).getFilepath());
            if (!file.exists()) {
                dbHelper.deleteFile(fileModelArrayList.get(i).getId());
            }
        }

        fileModelArrayList.clear();
        // The second read returns only the rows left after the deletions. For example, 5 rows with
        // 2 missing files give a list of 3.
        fileModelArrayList = dbHelper.getfiles("yes", "no");

        if (fileModelArrayList.size() > 0) {
            rl_emptyview.setVisibility(View.GONE);
            rv_recentfiles.setVisibility(View.VISIBLE);
            adapter = new SaveFilesAdapter(requireActivity(), fileModelArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_recentfiles.setLayoutManager(layoutManager);
            rv_recentfiles.setItemAnimator(new DefaultItemAnimator());
            rv_recentfiles.setAdapter(adapter);
            // The scroll is applied after the new adapter is set, so it acts on the fresh rows.
            rv_recentfiles.scrollToPosition(position);
        } else {
            rv_recentfiles.setVisibility(View.GONE);
            rl_emptyview.setVisibility(View.VISIBLE);
        }
    }
}
