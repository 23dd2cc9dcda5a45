/*
 * Gives typed access to the fifteen id-bearing children of the sort_bottomsheet view tree, whose
 * root is a RelativeLayout. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and pass it to bind, which also works on a root inflated elsewhere. bind
 * resolves each child by id in a fixed order. It builds the instance only after all fifteen are
 * found, so every public field is non-null and, being final, never changes after construction.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class SortBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAsc;

  @NonNull
  public final ImageView ivByname;

  @NonNull
  public final ImageView ivBysize;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivRecentmodify;

  @NonNull
  public final LinearLayout llAscending;

  @NonNull
  public final LinearLayout llByname;

  @NonNull
  public final LinearLayout llBysize;

  @NonNull
  public final LinearLayout llDescending;

  @NonNull
  public final LinearLayout llRecentmodify;

  @NonNull
  public final RelativeLayout mainCell;

  @NonNull
  public final RelativeLayout middleLay;

  /**
   * Private, so bind is the only way an instance is created; bind passes only views it has already
   * checked for null, in parameter order.
   */
  private SortBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView imageView, @NonNull ImageView ivAsc, @NonNull ImageView ivByname,
      @NonNull ImageView ivBysize, @NonNull ImageView ivClose, @NonNull ImageView ivDesc,
      @NonNull ImageView ivRecentmodify, @NonNull LinearLayout llAscending,
      @NonNull LinearLayout llByname, @NonNull LinearLayout llBysize,
      @NonNull LinearLayout llDescending, @NonNull LinearLayout llRecentmodify,
      @NonNull RelativeLayout mainCell, @NonNull RelativeLayout middleLay) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.imageView = imageView;
    this.ivAsc = ivAsc;
    this.ivByname = ivByname;
    this.ivBysize = ivBysize;
    this.ivClose = ivClose;
    this.ivDesc = ivDesc;
    this.ivRecentmodify = ivRecentmodify;
    this.llAscending = llAscending;
    this.llByname = llByname;
    this.llBysize = llBysize;
    this.llDescending = llDescending;
    this.llRecentmodify = llRecentmodify;
    this.mainCell = mainCell;
    this.middleLay = middleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below so bind
    // receives the layout root rather than the parent. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sort_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first child not found. A tree missing several ids
    // reports only the earliest in this order; for example, a missing fileName is reported even if
    // middle_lay is also absent.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_asc;
      ImageView ivAsc = ViewBindings.findChildViewById(rootView, id);
      if (ivAsc == null) {
        break missingId;
      }

      id = R.id.iv_byname;
      ImageView ivByname = ViewBindings.findChildViewById(rootView, id);
      if (ivByname == null) {
        break missingId;
      }

      id = R.id.iv_bysize;
      ImageView ivBysize = ViewBindings.findChildViewById(rootView, id);
      if (ivBysize == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_recentmodify;
      ImageView ivRecentmodify = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentmodify == null) {
        break missingId;
      }

      id = R.id.ll_ascending;
      LinearLayout llAscending = ViewBindings.findChildViewById(rootView, id);
      if (llAscending == null) {
        break missingId;
      }

      id = R.id.ll_byname;
      LinearLayout llByname = ViewBindings.findChildViewById(rootView, id);
      if (llByname == null) {
        break missingId;
      }

      id = R.id.ll_bysize;
      LinearLayout llBysize = ViewBindings.findChildViewById(rootView, id);
      if (llBysize == null) {
        break missingId;
      }

      id = R.id.ll_descending;
      LinearLayout llDescending = ViewBindings.findChildViewById(rootView, id);
      if (llDescending == null) {
        break missingId;
      }

      id = R.id.ll_recentmodify;
      LinearLayout llRecentmodify = ViewBindings.findChildViewById(rootView, id);
      if (llRecentmodify == null) {
        break missingId;
      }

      id = R.id.mainCell;
      RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, id);
      if (mainCell == null) {
        break missingId;
      }

      id = R.id.middle_lay;
      RelativeLayout middleLay = ViewBindings.findChildViewById(rootView, id);
      if (middleLay == null) {
        break missingId;
      }

      // The cast assumes the sort_bottomsheet root is a RelativeLayout; a root of another type
      // containing all fifteen ids fails here with a ClassCastException.
      return new SortBottomsheetBinding((RelativeLayout) rootView, fileName, imageView, ivAsc,
          ivByname, ivBysize, ivClose, ivDesc, ivRecentmodify, llAscending, llByname, llBysize,
          llDescending, llRecentmodify, mainCell, middleLay);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the resource name
    // shown in the message. The NullPointerException is what callers see for a layout lacking any
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
