/*
 * Inflates the fragment_all__files_ layout and holds its RelativeLayout root with an ImageView, a
 * nested RelativeLayout, a RecyclerView and a TextView located by id. Callers either inflate,
 * which builds the tree and then binds it, or call bind directly on a tree that already exists.
 * bind requires all four ids to resolve and throws on the first that does not, so a returned
 * instance never holds a null reference.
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

public final class FragmentAllFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofallfiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentAllFilesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptylay,
      @NonNull RelativeLayout rlEmptyview, @NonNull RecyclerView rvListofallfiles,
      @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofallfiles = rvListofallfiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching happens
    // afterwards and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_all__files_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFilesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups go in this fixed order. If only tv_emptytitle is absent, the first three succeed,
      // id ends as R.id.tv_emptytitle, and that is the name reported.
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

      id = R.id.rv_listofallfiles;
      RecyclerView rvListofallfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofallfiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentAllFilesBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofallfiles, tvEmptytitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
