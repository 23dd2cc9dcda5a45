/*
 * Inflates the all_files_adapter layout and holds typed references to its RelativeLayout root and
 * thirteen child views, so callers can reach them without repeated id lookups. Both inflate
 * overloads end in bind, which can also be called on its own for a view tree inflated elsewhere.
 * bind resolves each id in a fixed order: either every reference is filled and an instance is
 * returned, or none is and an exception names the first id not found. All references are final and
 * set only by the private constructor, so an instance never changes after it is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class AllFilesAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filedate;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final ImageView imagemoreoptions;

  @NonNull
  public final ImageView ivBookicon;

  @NonNull
  public final ImageView ivBookshdow;

  @NonNull
  public final RelativeLayout ivMainLay;

  @NonNull
  public final ImageView ivUnbookicon;

  @NonNull
  public final ImageView ivUnbookshadow;

  @NonNull
  public final RelativeLayout layBook;

  @NonNull
  public final RelativeLayout layUnbook;

  @NonNull
  public final RelativeLayout mainCell;

  @NonNull
  public final RelativeLayout middleLay;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been found
   * in the view tree.
   */
  private AllFilesAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull TextView filedate, @NonNull TextView filesize, @NonNull ImageView imagemoreoptions,
      @NonNull ImageView ivBookicon, @NonNull ImageView ivBookshdow,
      @NonNull RelativeLayout ivMainLay, @NonNull ImageView ivUnbookicon,
      @NonNull ImageView ivUnbookshadow, @NonNull RelativeLayout layBook,
      @NonNull RelativeLayout layUnbook, @NonNull RelativeLayout mainCell,
      @NonNull RelativeLayout middleLay) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.filedate = filedate;
    this.filesize = filesize;
    this.imagemoreoptions = imagemoreoptions;
    this.ivBookicon = ivBookicon;
    this.ivBookshdow = ivBookshdow;
    this.ivMainLay = ivMainLay;
    this.ivUnbookicon = ivUnbookicon;
    this.ivUnbookshadow = ivUnbookshadow;
    this.layBook = layBook;
    this.layUnbook = layUnbook;
    this.mainCell = mainCell;
    this.middleLay = middleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, typed as RelativeLayout rather
    // than plain View.
    return rootView;
  }

  @NonNull
  public static AllFilesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root in XML are not turned into layout
    // parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFilesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater builds the root's layout
    // parameters from the parent without adding it. The addView below attaches it only on request,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.all_files_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFilesAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the earliest one here is
      // reported. For example, with filedate and filesize both absent, the break happens with id
      // still R.id.filedate, and the message ends in id/filedate.
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filedate;
      TextView filedate = ViewBindings.findChildViewById(rootView, id);
      if (filedate == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.imagemoreoptions;
      ImageView imagemoreoptions = ViewBindings.findChildViewById(rootView, id);
      if (imagemoreoptions == null) {
        break missingId;
      }

      id = R.id.iv_bookicon;
      ImageView ivBookicon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookicon == null) {
        break missingId;
      }

      id = R.id.iv_bookshdow;
      ImageView ivBookshdow = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshdow == null) {
        break missingId;
      }

      id = R.id.iv_main_lay;
      RelativeLayout ivMainLay = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLay == null) {
        break missingId;
      }

      id = R.id.iv_unbookicon;
      ImageView ivUnbookicon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbookicon == null) {
        break missingId;
      }

      id = R.id.iv_unbookshadow;
      ImageView ivUnbookshadow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbookshadow == null) {
        break missingId;
      }

      id = R.id.lay_book;
      RelativeLayout layBook = ViewBindings.findChildViewById(rootView, id);
      if (layBook == null) {
        break missingId;
      }

      id = R.id.lay_unbook;
      RelativeLayout layUnbook = ViewBindings.findChildViewById(rootView, id);
      if (layUnbook == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all thirteen lookups succeed.
      return new AllFilesAdapterBinding((RelativeLayout) rootView, fileName, filedate, filesize,
          imagemoreoptions, ivBookicon, ivBookshdow, ivMainLay, ivUnbookicon, ivUnbookshadow,
          layBook, layUnbook, mainCell, middleLay);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
