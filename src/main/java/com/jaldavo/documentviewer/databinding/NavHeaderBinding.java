/*
 * Wraps an inflated nav_header tree and exposes three of its descendants as final fields, with the
 * root kept private behind getRoot. inflate builds the tree and passes it to bind. bind checks
 * each child by ID and only then calls the private constructor, so a returned instance always
 * holds all three views.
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
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so an instance exists only after bind has found all three children.
     */
    private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout navMenu, @NonNull RelativeLayout relHeader, @NonNull TextView tvNavTitle) {
        this.rootView = rootView;
        this.navMenu = navMenu;
        this.relHeader = relHeader;
        this.tvNavTitle = tvNavTitle;
    }

    /**
     * With no parent, the root's XML layout attributes are not turned into LayoutParams, so the
     * caller must add getRoot() to a container afterwards.
     */
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind(). parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only beneath rootView, so the root can never match one of these
     * IDs.
     */
    @NonNull
    public static NavHeaderBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so the thrown message names the first child that is
        // missing.
        int id = R.id.nav_menu;
        LinearLayout navMenu = ViewBindings.findChildViewById(rootView, R.id.nav_menu);
        // If nav_menu is absent, this check fails at once with id still R.id.nav_menu. The message
        // names it, and rel_header and tv_nav_title are never searched.
        if (navMenu != null) {
            id = R.id.rel_header;
            RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, R.id.rel_header);
            if (relHeader != null) {
                id = R.id.tv_nav_title;
                TextView tvNavTitle = ViewBindings.findChildViewById(rootView, R.id.tv_nav_title);
                if (tvNavTitle != null) {
                    // Reached only when all three lookups return non-null. The cast requires the
                    // layout's root to be a RelativeLayout, otherwise this line throws
                    // ClassCastException.
                    return new NavHeaderBinding((RelativeLayout) rootView, navMenu, relHeader, tvNavTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
