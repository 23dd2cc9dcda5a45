/*
 * Wraps an inflated password_layout tree whose root is a LinearLayout, and exposes five
 * descendants as final fields, including an EditText and a TextView. inflate builds the tree and
 * passes it to bind. bind requires each child in turn and only then calls the private constructor.
 * A missing child ends in a NullPointerException instead of an instance.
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
    /**
     * The root of this layout is a LinearLayout, so getRoot narrows to that type and bind casts to
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so an instance exists only after bind has found all five children.
     */
    private PasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTxtok, @NonNull EditText etPassword, @NonNull ImageView imageView, @NonNull RelativeLayout ivCancel, @NonNull RelativeLayout mainCell) {
        this.rootView = rootView;
        this.btnTxtok = btnTxtok;
        this.etPassword = etPassword;
        this.imageView = imageView;
        this.ivCancel = ivCancel;
        this.mainCell = mainCell;
    }

    /**
     * With no parent, the root's XML layout attributes are not applied as LayoutParams, so the
     * caller adds getRoot() to a container itself.
     */
    @NonNull
    public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so that bind() receives the layout's own root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.password_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById looks only beneath rootView, so the root never matches one of the five
     * IDs.
     */
    @NonNull
    public static PasswordLayoutBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the error names the first of the five children that is
        // missing.
        int id = R.id.btn_txtok;
        TextView btnTxtok = ViewBindings.findChildViewById(rootView, R.id.btn_txtok);
        if (btnTxtok != null) {
            id = R.id.et_password;
            // If btn_txtok exists but et_password does not, the chain stops here with id equal to
            // R.id.et_password. imageView, iv_cancel and mainCell are then not searched.
            EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
            if (etPassword != null) {
                id = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
                if (imageView != null) {
                    id = R.id.iv_cancel;
                    RelativeLayout ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
                    if (ivCancel != null) {
                        id = R.id.mainCell;
                        RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, R.id.mainCell);
                        if (mainCell != null) {
                            // The cast requires a LinearLayout root, otherwise this throws
                            // ClassCastException. The arguments follow the constructor's parameter
                            // order.
                            return new PasswordLayoutBinding((LinearLayout) rootView, btnTxtok, etPassword, imageView, ivCancel, mainCell);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
