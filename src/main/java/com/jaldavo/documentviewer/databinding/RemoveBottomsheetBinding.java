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

/**
 * Typed handles to remove_bottomsheet: a RelativeLayout root with five required children, all
 * non-null after bind().
 */
public final class RemoveBottomsheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnCancel;
    @NonNull
    public final LinearLayout llRemove;
    @NonNull
    public final RelativeLayout mainCell;
    @NonNull
    public final TextView maintext;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView titleText;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private RemoveBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCancel, @NonNull LinearLayout llRemove, @NonNull RelativeLayout mainCell, @NonNull TextView maintext, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llRemove = llRemove;
        this.mainCell = mainCell;
        this.maintext = maintext;
        this.titleText = titleText;
    }

    @NonNull
    public static RemoveBottomsheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RemoveBottomsheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params. The root is attached manually and only when z is
        // true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.remove_bottomsheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static RemoveBottomsheetBinding bind(@NonNull View view) {
        // i is set before each lookup, so the exception names the first child missing in this
        // order.
        int i = R.id.btn_cancel;
        LinearLayout btnCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            i = R.id.ll_remove;
            LinearLayout llRemove = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_remove);
            if (llRemove != null) {
                i = R.id.mainCell;
                RelativeLayout mainCell = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainCell);
                if (mainCell != null) {
                    i = R.id.maintext;
                    TextView maintext = (TextView) ViewBindings.findChildViewById(view, R.id.maintext);
                    if (maintext != null) {
                        i = R.id.title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                        if (titleText != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // RelativeLayout.
                            return new RemoveBottomsheetBinding((RelativeLayout) view, btnCancel, llRemove, mainCell, maintext, titleText);
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. The message holds the full resource name of ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
