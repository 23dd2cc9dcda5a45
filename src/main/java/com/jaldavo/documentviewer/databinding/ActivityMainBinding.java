/*
 * Binds the activity_main layout to typed fields: inflate builds the tree, bind looks up each
 * child by id, and the private constructor stores the results. Every view except allmain is
 * required. bind stops at the first missing view and throws with its resource name. allmain may be
 * null, so code that uses it must check first. mainLay is the root itself rather than a child
 * found by lookup.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.documentviewer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adlayout;

  /**
   * Each file-type CardView has a matching size TextView, and bind checks the two separately, so a
   * card whose size text is missing still fails the whole bind.
   */
  @NonNull
  public final CardView allFiles;

  @NonNull
  public final TextView allfilesSize;

  /**
   * Null when the inflated layout has no view with id allmain; the only field that may be null.
   */
  @Nullable
  public final LinearLayout allmain;

  @NonNull
  public final TextView btnAllFiles;

  @NonNull
  public final TextView btnBookmarkFiles;

  @NonNull
  public final TextView btnRecentFiles;

  @NonNull
  public final LinearLayout customadlay;

  @NonNull
  public final CardView docView;

  @NonNull
  public final TextView docfilesSize;

  @NonNull
  public final EditText etSearchhint;

  @NonNull
  public final CardView excelView;

  @NonNull
  public final TextView excelfilesSize;

  @NonNull
  public final HorizontalScrollView horizontalscroll;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final ImageView ivMoreapps;

  /**
   * Holds the root view itself, not a descendant; getRoot returns the same instance.
   */
  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final CardView moreapps;

  @NonNull
  public final CardView pdfView;

  @NonNull
  public final TextView pdffilesSize;

  @NonNull
  public final CardView pptView;

  @NonNull
  public final TextView pptfilesSize;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final LinearLayout searchlayout;

  @NonNull
  public final RecyclerView searchrecyclerview;

  @NonNull
  public final TextView tvEmptytitle;

  @NonNull
  public final TextView tvMoreapps;

  @NonNull
  public final CardView txtView;

  @NonNull
  public final TextView txtfilesSize;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private and reached only from bind once every required view is found, so the NonNull fields
   * are never null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adlayout,
      @NonNull CardView allFiles, @NonNull TextView allfilesSize, @Nullable LinearLayout allmain,
      @NonNull TextView btnAllFiles, @NonNull TextView btnBookmarkFiles,
      @NonNull TextView btnRecentFiles, @NonNull LinearLayout customadlay,
      @NonNull CardView docView, @NonNull TextView docfilesSize,
      @NonNull EditText etSearchhint, @NonNull CardView excelView,
      @NonNull TextView excelfilesSize, @NonNull HorizontalScrollView horizontalscroll,
      @NonNull ImageView ivEmptylay, @NonNull ImageView ivMoreapps,
      @NonNull RelativeLayout mainLay, @NonNull LinearLayout mainlayout,
      @NonNull ImageView moreIcon, @NonNull CardView moreapps, @NonNull CardView pdfView,
      @NonNull TextView pdffilesSize, @NonNull CardView pptView,
      @NonNull TextView pptfilesSize, @NonNull ImageView proIcon,
      @NonNull RelativeLayout rlEmptyview, @NonNull LinearLayout searchlayout,
      @NonNull RecyclerView searchrecyclerview, @NonNull TextView tvEmptytitle,
      @NonNull TextView tvMoreapps, @NonNull CardView txtView, @NonNull TextView txtfilesSize,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adlayout = adlayout;
    this.allFiles = allFiles;
    this.allfilesSize = allfilesSize;
    this.allmain = allmain;
    this.btnAllFiles = btnAllFiles;
    this.btnBookmarkFiles = btnBookmarkFiles;
    this.btnRecentFiles = btnRecentFiles;
    this.customadlay = customadlay;
    this.docView = docView;
    this.docfilesSize = docfilesSize;
    this.etSearchhint = etSearchhint;
    this.excelView = excelView;
    this.excelfilesSize = excelfilesSize;
    this.horizontalscroll = horizontalscroll;
    this.ivEmptylay = ivEmptylay;
    this.ivMoreapps = ivMoreapps;
    this.mainLay = mainLay;
    this.mainlayout = mainlayout;
    this.moreIcon = moreIcon;
    this.moreapps = moreapps;
    this.pdfView = pdfView;
    this.pdffilesSize = pdffilesSize;
    this.pptView = pptView;
    this.pptfilesSize = pptfilesSize;
    this.proIcon = proIcon;
    this.rlEmptyview = rlEmptyview;
    this.searchlayout = searchlayout;
    this.searchrecyclerview = searchrecyclerview;
    this.tvEmptytitle = tvEmptytitle;
    this.tvMoreapps = tvMoreapps;
    this.txtView = txtView;
    this.txtfilesSize = txtfilesSize;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent serves only to build the root's layout
    // params; addView below attaches it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adlayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the id.
      RelativeLayout adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.all_files;
      CardView allFiles = ViewBindings.findChildViewById(rootView, id);
      if (allFiles == null) {
        break missingId;
      }

      id = R.id.allfiles_size;
      TextView allfilesSize = ViewBindings.findChildViewById(rootView, id);
      if (allfilesSize == null) {
        break missingId;
      }

      // optional view, not present in every layout variant
      LinearLayout allmain = ViewBindings.findChildViewById(rootView, R.id.allmain);

      // The allmain lookup above neither sets id nor breaks, so a missing allmain lets bind carry
      // on. id is reassigned here before the next check that can break.
      id = R.id.btn_all_files;
      TextView btnAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnAllFiles == null) {
        break missingId;
      }

      id = R.id.btn_bookmark_files;
      TextView btnBookmarkFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarkFiles == null) {
        break missingId;
      }

      id = R.id.btn_recent_files;
      TextView btnRecentFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentFiles == null) {
        break missingId;
      }

      id = R.id.customadlay;
      LinearLayout customadlay = ViewBindings.findChildViewById(rootView, id);
      if (customadlay == null) {
        break missingId;
      }

      id = R.id.docView;
      CardView docView = ViewBindings.findChildViewById(rootView, id);
      if (docView == null) {
        break missingId;
      }

      id = R.id.docfiles_size;
      TextView docfilesSize = ViewBindings.findChildViewById(rootView, id);
      if (docfilesSize == null) {
        break missingId;
      }

      id = R.id.et_searchhint;
      EditText etSearchhint = ViewBindings.findChildViewById(rootView, id);
      if (etSearchhint == null) {
        break missingId;
      }

      id = R.id.excelView;
      CardView excelView = ViewBindings.findChildViewById(rootView, id);
      if (excelView == null) {
        break missingId;
      }

      id = R.id.excelfiles_size;
      TextView excelfilesSize = ViewBindings.findChildViewById(rootView, id);
      if (excelfilesSize == null) {
        break missingId;
      }

      id = R.id.horizontalscroll;
      HorizontalScrollView horizontalscroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalscroll == null) {
        break missingId;
      }

      id = R.id.iv_emptylay;
      ImageView ivEmptylay = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptylay == null) {
        break missingId;
      }

      id = R.id.iv_moreapps;
      ImageView ivMoreapps = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreapps == null) {
        break missingId;
      }

      // Taken by a cast because findChildViewById only searches below rootView; a root that is not
      // a RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout mainLay = (RelativeLayout) rootView;

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreapps;
      CardView moreapps = ViewBindings.findChildViewById(rootView, id);
      if (moreapps == null) {
        break missingId;
      }

      id = R.id.pdfView;
      CardView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdffiles_size;
      TextView pdffilesSize = ViewBindings.findChildViewById(rootView, id);
      if (pdffilesSize == null) {
        break missingId;
      }

      id = R.id.pptView;
      CardView pptView = ViewBindings.findChildViewById(rootView, id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.pptfiles_size;
      TextView pptfilesSize = ViewBindings.findChildViewById(rootView, id);
      if (pptfilesSize == null) {
        break missingId;
      }

      id = R.id.pro_icon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.rl_emptyview;
      RelativeLayout rlEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyview == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      LinearLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      id = R.id.searchrecyclerview;
      RecyclerView searchrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchrecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      id = R.id.tv_moreapps;
      TextView tvMoreapps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreapps == null) {
        break missingId;
      }

      id = R.id.txtView;
      CardView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.txtfiles_size;
      TextView txtfilesSize = ViewBindings.findChildViewById(rootView, id);
      if (txtfilesSize == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded for
      // mainLay.
      return new ActivityMainBinding((RelativeLayout) rootView, adlayout, allFiles, allfilesSize,
          allmain, btnAllFiles, btnBookmarkFiles, btnRecentFiles, customadlay, docView,
          docfilesSize, etSearchhint, excelView, excelfilesSize, horizontalscroll, ivEmptylay,
          ivMoreapps, mainLay, mainlayout, moreIcon, moreapps, pdfView, pdffilesSize, pptView,
          pptfilesSize, proIcon, rlEmptyview, searchlayout, searchrecyclerview, tvEmptytitle,
          tvMoreapps, txtView, txtfilesSize, viewpager);
    }
    // Gives a readable name such as "com.jaldavo.documentviewer:id/viewpager" instead of the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing required view. For example, if pdffiles_size were absent but every
    // earlier view present, bind would break with id = R.id.pdffiles_size, the message would name
    // that resource, and the views after it would never be looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
