/*
 * Wraps an inflated remove_bottomsheet tree and exposes five descendants as final fields: two
 * LinearLayouts, a RelativeLayout and two TextViews. inflate builds the tree, adds it to a parent
 * when asked, and passes it to bind. bind requires each child in a fixed order and only then calls
 * the private constructor. A missing child ends in a NullPointerException, so a returned binding
 * has no null fields.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class RemoveBottomsheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnCancel;
    @NonNull
    public final LinearLayout llRemove;
    @NonNull
    public final RelativeLayout mainCell;
    @NonNull
    public final TextView maintext;
    /**
     * Reached only through getRoot, which returns it as a RelativeLayout. It is the view given to
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so an instance exists only after bind has found all five children.
     */
    private RemoveBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCancel, @NonNull LinearLayout llRemove, @NonNull RelativeLayout mainCell, @NonNull TextView maintext, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llRemove = llRemove;
        this.mainCell = mainCell;
        this.maintext = maintext;
        this.titleText = titleText;
    }

    /**
     * A null parent means the root's XML layout attributes are not applied as LayoutParams. The
     * caller attaches getRoot() to a container itself.
     */
    @NonNull
    public static RemoveBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The root is attached manually and only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.remove_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById looks only beneath rootView, so the root can never match one of these IDs.
     */
    @NonNull
    public static RemoveBottomsheetBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the first child missing in this
        // order.
        int id = R.id.btn_cancel;
        LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.ll_remove;
            // For example, if btn_cancel is found but ll_remove is not, the chain stops here with
            // id equal to R.id.ll_remove. mainCell, maintext and title_text are then never
            // searched.
            LinearLayout llRemove = ViewBindings.findChildViewById(rootView, R.id.ll_remove);
            if (llRemove != null) {
                id = R.id.mainCell;
                RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, R.id.mainCell);
                if (mainCell != null) {
                    id = R.id.maintext;
                    TextView maintext = ViewBindings.findChildViewById(rootView, R.id.maintext);
                    if (maintext != null) {
                        id = R.id.title_text;
                        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                        if (titleText != null) {
                            // The cast requires the layout's root to be a RelativeLayout,
                            // otherwise this throws ClassCastException. The arguments follow the
                            // constructor's parameter order.
                            return new RemoveBottomsheetBinding((RelativeLayout) rootView, btnCancel, llRemove, mainCell, maintext, titleText);
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. The message holds the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
