/*
 * Gives typed access to the more_apps_design layout, whose RelativeLayout root holds an
 * AppCompatButton, an ImageView and two TextViews. bind looks those four up by id and builds the
 * binding only if all exist, while the ParentView field is simply the root itself rather than a
 * looked-up child. inflate creates the tree, optionally adds it to a parent, and hands it to bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class MoreAppsDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout ParentView;

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textViewAppDesc;

  @NonNull
  public final TextView textViewAppName;

  private MoreAppsDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ParentView, @NonNull AppCompatButton btnInstall,
      @NonNull ImageView imageIcon, @NonNull TextView textViewAppDesc,
      @NonNull TextView textViewAppName) {
    this.rootView = rootView;
    this.ParentView = ParentView;
    this.btnInstall = btnInstall;
    this.imageIcon = imageIcon;
    this.textViewAppDesc = textViewAppDesc;
    this.textViewAppName = textViewAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_apps_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it can never be the missing view; a root
      // that is not a RelativeLayout throws ClassCastException here before any lookup.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // The four children are checked in this order, so the first one absent is the one named in
      // the exception.
      id = R.id.btnInstall;
      AppCompatButton btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_view_app_desc;
      TextView textViewAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppDesc == null) {
        break missingId;
      }

      id = R.id.text_view_app_name;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      return new MoreAppsDesignBinding((RelativeLayout) rootView, parentView, btnInstall, imageIcon,
          textViewAppDesc, textViewAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
