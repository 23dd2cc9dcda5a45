/*
 * Inflates the all_files_list layout and keeps its RelativeLayout root together with one
 * RecyclerView found by id. Both inflate overloads end in bind, which returns an instance only
 * when that RecyclerView is present and otherwise throws with the id's resource name.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class AllFilesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvListoffiles;

  private AllFilesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvListoffiles) {
    this.rootView = rootView;
    this.rvListoffiles = rvListoffiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout
    // parameters to the root without adding it. The explicit addView then attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.all_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFilesListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.rv_listoffiles;
      RecyclerView rvListoffiles = ViewBindings.findChildViewById(rootView, id);
      if (rvListoffiles == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new AllFilesListBinding((RelativeLayout) rootView, rvListoffiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
