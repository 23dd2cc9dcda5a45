/*
 * Inflates the fragment_bookmark__files_ layout and keeps its RelativeLayout root with four
 * children found by id: an ImageView, a RelativeLayout, a RecyclerView and a TextView. The two
 * inflate overloads build the tree and hand it to bind, and bind can also be applied to a tree
 * built elsewhere. Each id is resolved in order, and the first miss aborts the whole bind with an
 * exception naming that id, so no instance is created with a missing view.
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

public final class FragmentBookmarkFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofbookmarkfiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentBookmarkFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptylay, @NonNull RelativeLayout rlEmptyview,
      @NonNull RecyclerView rvListofbookmarkfiles, @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofbookmarkfiles = rvListofbookmarkfiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute layout parameters for the root without attaching it.
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bookmark__files_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkFilesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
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

      // Third of four lookups, reached only when the first two ids resolved. A miss here reports
      // rv_listofbookmarkfiles even if tv_emptytitle is also absent.
      id = R.id.rv_listofbookmarkfiles;
      RecyclerView rvListofbookmarkfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofbookmarkfiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentBookmarkFilesBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofbookmarkfiles, tvEmptytitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
