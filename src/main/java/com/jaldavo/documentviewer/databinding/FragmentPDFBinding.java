/*
 * Inflates the fragment_p_d_f_ layout and holds its RelativeLayout root along with an ImageView, a
 * RelativeLayout, a RecyclerView and a TextView found by id. Every inflate call finishes in bind,
 * and bind can also wrap an existing tree. The four ids are resolved in a fixed order, and the
 * first one missing ends the bind with an exception naming it, so an instance is only built when
 * every view is present.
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

public final class FragmentPDFBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvListofpdffiles;

  @NonNull
  public final TextView tvEmptytitle;

  private FragmentPDFBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmptylay,
      @NonNull RelativeLayout rlEmptyview, @NonNull RecyclerView rvListofpdffiles,
      @NonNull TextView tvEmptytitle) {
    this.rootView = rootView;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvListofpdffiles = rvListofpdffiles;
    this.tvEmptytitle = tvEmptytitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout parameters for the root.
    // Attachment is a separate step that needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_p_d_f_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFBinding bind(@NonNull View rootView) {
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

      // Reached after both earlier ids resolved. A miss here leaves id as R.id.rv_listofpdffiles,
      // and that id is named even if tv_emptytitle is missing as well.
      id = R.id.rv_listofpdffiles;
      RecyclerView rvListofpdffiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListofpdffiles == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for any other root type.
      return new FragmentPDFBinding((RelativeLayout) rootView, ivEmptylay, rlEmptyview,
          rvListofpdffiles, tvEmptytitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
