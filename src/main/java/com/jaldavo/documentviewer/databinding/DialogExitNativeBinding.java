/*
 * Inflates the dialog_exit_native layout and exposes its LinearLayout root along with a CardView,
 * a FrameLayout, two TextViews and a ProgressBar, all found by id. inflate always ends in bind, so
 * both entry routes apply the same checks. bind walks the five ids in order and stops at the first
 * one it cannot find, throwing instead of returning a partly filled binding.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class DialogExitNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adCard;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ProgressBar pbNative;

  private DialogExitNativeBinding(@NonNull LinearLayout rootView, @NonNull CardView adCard,
      @NonNull FrameLayout adFrame, @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull ProgressBar pbNative) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adFrame = adFrame;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.pbNative = pbNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only to build the root's layout
    // parameters. The conditional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitNativeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The five lookups run in this order. If, for instance, adFrame and btnYes are both absent,
      // the break happens at adFrame and the message names only that id.
      id = R.id.adCard;
      CardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.pbNative;
      ProgressBar pbNative = ViewBindings.findChildViewById(rootView, id);
      if (pbNative == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here even
      // when all five children exist.
      return new DialogExitNativeBinding((LinearLayout) rootView, adCard, adFrame, btnNo, btnYes,
          pbNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
