/*
 * Gives typed, non-null references to the views of the fragment_p_p_t_ layout: the RelativeLayout
 * root, an ImageView, a nested RelativeLayout, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which looks up each child by id and builds the object only when all four
 * are found, so callers get either a complete binding or an exception.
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

public final class FragmentPPTBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofpptfiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentPPTBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptylay,
      @NonNull RelativeLayout rlEmptyview, @NonNull RecyclerView rvListofpptfiles,
      @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofpptfiles = rvListofpptfiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPPTBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPPTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout params; the view is attached by hand below, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_p_p_t_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPPTBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_emptylay and tv_emptytitle are absent, only
      // iv_emptylay is named in the exception.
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

      id = R.id.rv_listofpptfiles;
      RecyclerView rvListofpptfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofpptfiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentPPTBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofpptfiles, tvEmptytitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
