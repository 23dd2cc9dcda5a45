/*
 * Gives typed access to the image_details layout: a LinearLayout root with five TextViews, one
 * ImageView and two RelativeLayouts beneath it. inflate creates the tree and passes it to bind,
 * which checks eight ids in a fixed order and constructs the binding only when each has a matching
 * view; callers then read or fill the views through the public fields.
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

public final class ImageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTxtok;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout ivCancel;

  @NonNull
  public final TextView lastmodify;

  @NonNull
  public final RelativeLayout mainCell;

  /**
   * Private, so instances come only from bind, after every field has been checked non-null.
   */
  private ImageDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTxtok,
      @NonNull TextView fileName, @NonNull TextView filePath, @NonNull TextView fileSize,
      @NonNull ImageView imageView, @NonNull RelativeLayout ivCancel, @NonNull TextView lastmodify,
      @NonNull RelativeLayout mainCell) {
    this.rootView = rootView;
    this.btnTxtok = btnTxtok;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.imageView = imageView;
    this.ivCancel = ivCancel;
    this.lastmodify = lastmodify;
    this.mainCell = mainCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; when the caller asks to attach, addView below does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The eight lookups run in this order; if file_size and mainCell are both absent, the
      // exception names file_size because the block is left at the first failure.
      id = R.id.btn_txtok;
      TextView btnTxtok = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtok == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      // The generic lookup result is cast to RelativeLayout on assignment, so a view of another
      // type under iv_cancel throws ClassCastException instead of reaching the break.
      RelativeLayout ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lastmodify;
      TextView lastmodify = ViewBindings.findChildViewById(rootView, id);
      if (lastmodify == null) {
        break missingId;
      }

      id = R.id.mainCell;
      RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, id);
      if (mainCell == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the given view
      // is some other type.
      return new ImageDetailsBinding((LinearLayout) rootView, btnTxtok, fileName, filePath,
          fileSize, imageView, ivCancel, lastmodify, mainCell);
    }
    // id holds whichever of the eight ids failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
