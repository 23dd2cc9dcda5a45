/*
 * Inflates the fragment_d_o_c_ layout and holds its RelativeLayout root plus an ImageView, a
 * RelativeLayout, a RecyclerView and a TextView looked up by id. Both inflate overloads create the
 * tree and pass it to bind, the single place where references are resolved. bind checks the four
 * ids one after another and throws on the first that is absent, so callers get either a complete
 * set of non-null views or an exception.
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

public final class FragmentDOCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofdocfiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentDOCBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptylay,
      @NonNull RelativeLayout rlEmptyview, @NonNull RecyclerView rvListofdocfiles,
      @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofdocfiles = rvListofdocfiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDOCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDOCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive the root's layout parameters
    // without adding it. The addView below runs only on request and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_d_o_c_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDOCBinding bind(@NonNull View rootView) {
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

      // If the first two ids resolved but this one fails, id is R.id.rv_listofdocfiles, and that
      // name is what the exception reports.
      id = R.id.rv_listofdocfiles;
      RecyclerView rvListofdocfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofdocfiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentDOCBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofdocfiles, tvEmptytitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
