/*
 * Holds typed, non-null references to the views of the fragment_recent__files_ layout, whose root
 * is a RelativeLayout holding an ImageView, a nested RelativeLayout, a RecyclerView and a
 * TextView. A caller uses either inflate overload, or calls bind on an existing view, and gets
 * back an object whose fields are all set; if any child is absent, bind throws instead.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class FragmentRecentFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofrecentfiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentRecentFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptylay, @NonNull RelativeLayout rlEmptyview,
      @NonNull RecyclerView rvListofrecentfiles, @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofrecentfiles = rvListofrecentfiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and returns the binding unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent__files_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A child found under this id but of another type fails the assignment with ClassCastException
    // rather than reaching the break.
    missingId: {
      id = R.id.iv_emptylay;
      ImageView ivEmptylay = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptylay == null) {
        break missingId;
      }

      id = R.id.rl_emptyview;
      RelativeLayout rlEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyview == null) {
        break missingId;
      }

      id = R.id.rv_listofrecentfiles;
      RecyclerView rvListofrecentfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofrecentfiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      return new FragmentRecentFilesBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofrecentfiles, tvEmptytitle);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in
    // id/rv_listofrecentfiles, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
