/*
 * Binds the activity_document layout to typed fields so callers reach its views without
 * findViewById. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by id and constructs the binding only once all are found. If any child is
 * missing, it throws with that view's resource name. Fields are final and set once by the private
 * constructor, so a binding always points at the views of the tree it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.documentviewer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout btnBackDoc;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText etSerachbartext;

  @NonNull
  public final ImageView ivEmptylay;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout searchplate;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvEmptytitle;

  @NonNull
  public final TextView tvToolbartext;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private so instances come only from bind, after every field has been checked non-null.
   */
  private ActivityDocumentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adlayout,
      @NonNull AppBarLayout appbarlayout, @NonNull LinearLayout btnBackDoc,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSearch,
      @NonNull LinearLayout btnSort, @NonNull ImageView cancel, @NonNull EditText etSerachbartext,
      @NonNull ImageView ivEmptylay, @NonNull RelativeLayout rlEmptyview,
      @NonNull RecyclerView rvSearch, @NonNull LinearLayout searchplate, @NonNull ImageView sort,
      @NonNull TabLayout tablayout, @NonNull LinearLayout toolbar, @NonNull TextView tvEmptytitle,
      @NonNull TextView tvToolbartext, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.adlayout = adlayout;
    this.appbarlayout = appbarlayout;
    this.btnBackDoc = btnBackDoc;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.cancel = cancel;
    this.etSerachbartext = etSerachbartext;
    this.ivEmptylay = ivEmptylay;
    this.rlEmptyview = rlEmptyview;
    this.rvSearch = rvSearch;
    this.searchplate = searchplate;
    this.sort = sort;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvEmptytitle = tvEmptytitle;
    this.tvToolbartext = tvToolbartext;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent serves only to build the root's layout
    // params; the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adlayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the id.
      RelativeLayout adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.btn_back_doc;
      LinearLayout btnBackDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDoc == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      LinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_serachbartext;
      EditText etSerachbartext = ViewBindings.findChildViewById(rootView, id);
      if (etSerachbartext == null) {
        break missingId;
      }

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

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchplate;
      LinearLayout searchplate = ViewBindings.findChildViewById(rootView, id);
      if (searchplate == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_emptytitle;
      TextView tvEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptytitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbartext;
      TextView tvToolbartext = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbartext == null) {
        break missingId;
      }

      id = R.id.viewpager_2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityDocumentBinding((RelativeLayout) rootView, adlayout, appbarlayout,
          btnBackDoc, btnCancel, btnSearch, btnSort, cancel, etSerachbartext, ivEmptylay,
          rlEmptyview, rvSearch, searchplate, sort, tablayout, toolbar, tvEmptytitle, tvToolbartext,
          viewpager2);
    }
    // Gives a readable name such as "com.jaldavo.documentviewer:id/rv_search" instead of the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout's children do not match this binding. For example, if btn_sort were
    // removed from activity_document, bind would break with id = R.id.btn_sort, the message would
    // end with that resource name, and the views after it would never be looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
