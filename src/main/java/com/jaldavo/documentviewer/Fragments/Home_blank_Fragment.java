/*
 * A fragment that only inflates a fixed layout, with no state or logic of its own.
 */
package com.jaldavo.documentviewer.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaldavo.documentviewer.R;

public class Home_blank_Fragment extends Fragment {

    public Home_blank_Fragment() {
    }


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_blank_, container, false);
    }
}
