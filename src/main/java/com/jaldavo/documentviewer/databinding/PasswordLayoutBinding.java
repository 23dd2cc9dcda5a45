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

/**
 * Typed handles to password_layout. Its root is a LinearLayout, unlike the RelativeLayout roots of
 * the other bindings here.
 */
public final class PasswordLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView btnTxtok;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout ivCancel;
    @NonNull
    public final RelativeLayout mainCell;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private PasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTxtok, @NonNull EditText etPassword, @NonNull ImageView imageView, @NonNull RelativeLayout ivCancel, @NonNull RelativeLayout mainCell) {
        this.rootView = rootView;
        this.btnTxtok = btnTxtok;
        this.etPassword = etPassword;
        this.imageView = imageView;
        this.ivCancel = ivCancel;
        this.mainCell = mainCell;
    }

    @NonNull
    public static PasswordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PasswordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Not attached during inflation so that bind() receives the layout's own root. viewGroup
        // must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.password_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PasswordLayoutBinding bind(@NonNull View view) {
        // i follows each lookup, so the error names the first of the five children that is
        // missing.
        int i = R.id.btn_txtok;
        TextView btnTxtok = (TextView) ViewBindings.findChildViewById(view, R.id.btn_txtok);
        if (btnTxtok != null) {
            i = R.id.et_password;
            EditText etPassword = (EditText) ViewBindings.findChildViewById(view, R.id.et_password);
            if (etPassword != null) {
                i = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                if (imageView != null) {
                    i = R.id.iv_cancel;
                    // Looked up as a RelativeLayout, so the view with ID iv_cancel must be one, or
                    // the cast throws.
                    RelativeLayout ivCancel = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.iv_cancel);
                    if (ivCancel != null) {
                        i = R.id.mainCell;
                        RelativeLayout mainCell = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainCell);
                        if (mainCell != null) {
                            // The root is cast to LinearLayout. Any other root type throws
                            // ClassCastException here.
                            return new PasswordLayoutBinding((LinearLayout) view, btnTxtok, etPassword, imageView, ivCancel, mainCell);
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
