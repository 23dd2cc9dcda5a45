/*
 * Gives typed access to the children of the rename_layout view tree, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout without attaching it, optionally add the root to the
 * given parent, and then hand the root to bind. bind can also be called on a root inflated
 * elsewhere. It looks up every child by id and calls the private constructor only once all five
 * are found, so an instance never holds a null child.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class RenameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTxtok;

  @NonNull
  public final EditText etFilename;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout ivCancel;

  @NonNull
  public final RelativeLayout mainCell;

  private RenameLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTxtok,
      @NonNull EditText etFilename, @NonNull ImageView imageView,
      @NonNull RelativeLayout ivCancel, @NonNull RelativeLayout mainCell) {
    this.rootView = rootView;
    this.btnTxtok = btnTxtok;
    this.etFilename = etFilename;
    this.imageView = imageView;
    this.ivCancel = ivCancel;
    this.mainCell = mainCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added below, so
    // bind always receives the layout root and not the parent. Asking to attach with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.rename_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing child's id;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_txtok;
      TextView btnTxtok = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtok == null) {
        break missingId;
      }

      id = R.id.et_filename;
      EditText etFilename = ViewBindings.findChildViewById(rootView, id);
      if (etFilename == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      RelativeLayout ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.mainCell;
      RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, id);
      if (mainCell == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type that still contains all five
      // ids fails here with a ClassCastException.
      return new RenameLayoutBinding((LinearLayout) rootView, btnTxtok, etFilename, imageView,
          ivCancel, mainCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
