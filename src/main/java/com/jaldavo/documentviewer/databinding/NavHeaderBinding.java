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
 * Typed handles to the nav_header layout: the root RelativeLayout plus three required children.
 * All are non-null once bind() returns.
 */
public final class NavHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout navMenu;
    @NonNull
    public final RelativeLayout relHeader;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvNavTitle;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout navMenu, @NonNull RelativeLayout relHeader, @NonNull TextView tvNavTitle) {
        this.rootView = rootView;
        this.navMenu = navMenu;
        this.relHeader = relHeader;
        this.tvNavTitle = tvNavTitle;
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind(). viewGroup
        // must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.nav_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the thrown message names the first child that is
        // missing.
        int i = R.id.nav_menu;
        LinearLayout navMenu = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nav_menu);
        if (navMenu != null) {
            i = R.id.rel_header;
            RelativeLayout relHeader = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rel_header);
            if (relHeader != null) {
                i = R.id.tv_nav_title;
                TextView tvNavTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nav_title);
                if (tvNavTitle != null) {
                    // Throws ClassCastException if the layout's root is not a RelativeLayout.
                    return new NavHeaderBinding((RelativeLayout) view, navMenu, relHeader, tvNavTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
