/*
 * Wraps the fragment_x_l_s_ layout so code can reach its children through final fields instead of
 * repeated id lookups. The root must be a RelativeLayout, and bind requires an ImageView, a
 * RelativeLayout, a RecyclerView and a TextView under it. inflate builds the tree, optionally adds
 * it to a parent, then delegates to bind, which throws if any of the four is absent.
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

public final class FragmentXLSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofxlsfiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentXLSBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptylay,
      @NonNull RelativeLayout rlEmptyview, @NonNull RecyclerView rvListofxlsfiles,
      @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofxlsfiles = rvListofxlsfiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXLSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXLSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned root equal to the inflated
    // layout; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_x_l_s_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXLSBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      // A missing rv_listofxlsfiles stops the lookups here, so tv_emptytitle is never checked in
      // that case.
      id = R.id.rv_listofxlsfiles;
      RecyclerView rvListofxlsfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofxlsfiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      return new FragmentXLSBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofxlsfiles, tvEmptytitle);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message;
    // no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
