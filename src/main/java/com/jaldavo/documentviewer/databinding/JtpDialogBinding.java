/*
 * Gives typed access to the jtp_dialog layout: a LinearLayout root holding a TextView, an
 * EditText, an ImageView and two RelativeLayouts. Both inflate overloads route through bind, which
 * looks up five ids in order and returns a fully filled binding, or throws a NullPointerException
 * naming the first id it cannot find.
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

public final class JtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTxtok;

  /**
   * The only EditText among the bound views; its text is not read or set anywhere in this class.
   */
  @NonNull
  public final EditText etJtpvalue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout ivCancel;

  @NonNull
  public final RelativeLayout mainCell;

  private JtpDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTxtok,
      @NonNull EditText etJtpvalue, @NonNull ImageView imageView, @NonNull RelativeLayout ivCancel,
      @NonNull RelativeLayout mainCell) {
    this.rootView = rootView;
    this.btnTxtok = btnTxtok;
    this.etJtpvalue = etJtpvalue;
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
  public static JtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and gives it no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The true case is handled by addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jtp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JtpDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_txtok;
      TextView btnTxtok = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtok == null) {
        break missingId;
      }

      // Lookup order decides the reported id: with et_jtpvalue and mainCell both missing, the
      // message names et_jtpvalue.
      id = R.id.et_jtpvalue;
      EditText etJtpvalue = ViewBindings.findChildViewById(rootView, id);
      if (etJtpvalue == null) {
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

      // Reached only when all five lookups succeed; casting rootView to LinearLayout throws
      // ClassCastException for any other root type.
      return new JtpDialogBinding((LinearLayout) rootView, btnTxtok, etJtpvalue, imageView,
          ivCancel, mainCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
