/*
 * Wraps an inflated more__options_popup view tree and exposes fourteen of its descendants as
 * typed, final fields, with the root kept private behind getRoot. The inflate methods build the
 * tree, optionally add it to a parent, and hand it to bind. bind looks each child up by ID and
 * only then calls the private constructor. bind can also be used alone on a tree built elsewhere.
 * If any required child is absent, bind throws before an object exists, so a caller never sees a
 * partly filled binding.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class MoreOptionsPopupBinding implements ViewBinding {
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView filedate;
    @NonNull
    public final TextView filesize;
    @NonNull
    public final ImageView imagebookmark;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivIconShadow;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final LinearLayout llPrint;
    @NonNull
    public final LinearLayout llRename;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RelativeLayout mainCell;
    @NonNull
    public final RelativeLayout mainicon;
    @NonNull
    public final RelativeLayout middleLay;
    /**
     * Reached only through getRoot. It is the exact view given to bind, so after inflate with
     * attachToParent true it is the popup's own root, not the parent it was added to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed a
     * null check there. After rootView, the parameters follow the same order as the lookups in
     * bind.
     */
    private MoreOptionsPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName, @NonNull TextView filedate, @NonNull TextView filesize, @NonNull ImageView imagebookmark, @NonNull ImageView ivIcon, @NonNull ImageView ivIconShadow, @NonNull LinearLayout llDelete, @NonNull LinearLayout llInfo, @NonNull LinearLayout llPrint, @NonNull LinearLayout llRename, @NonNull LinearLayout llShare, @NonNull RelativeLayout mainCell, @NonNull RelativeLayout mainicon, @NonNull RelativeLayout middleLay) {
        this.rootView = rootView;
        this.fileName = fileName;
        this.filedate = filedate;
        this.filesize = filesize;
        this.imagebookmark = imagebookmark;
        this.ivIcon = ivIcon;
        this.ivIconShadow = ivIconShadow;
        this.llDelete = llDelete;
        this.llInfo = llInfo;
        this.llPrint = llPrint;
        this.llRename = llRename;
        this.llShare = llShare;
        this.mainCell = mainCell;
        this.mainicon = mainicon;
        this.middleLay = middleLay;
    }

    /**
     * With no parent, the inflater has no ViewGroup to generate LayoutParams from. The root's
     * layout_ attributes in the XML are therefore not applied, and the caller must add getRoot()
     * to a container itself.
     */
    @NonNull
    public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false so the inflated root, not the parent, is returned and handed to bind(). When
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.more__options_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was attached, because the lookups
        // search only beneath root.
        return bind(root);
    }

    /**
     * findChildViewById searches the children of rootView, never rootView itself. If rootView is
     * not a ViewGroup, the first lookup returns null and the NullPointerException names fileName.
     */
    @NonNull
    public static MoreOptionsPopupBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the exception below
        // names that exact view. Lookups run in a fixed order and stop at the first missing view.
        int id = R.id.fileName;
        TextView fileName = ViewBindings.findChildViewById(rootView, R.id.fileName);
        // Each nested check goes on only when the previous view was found, so one miss skips every
        // later lookup and falls through to the throw.
        if (fileName != null) {
            id = R.id.filedate;
            // For example, if fileName is found but filedate is not, the chain stops here with id
            // still R.id.filedate. The message then names filedate, and filesize and the later
            // views are never searched.
            TextView filedate = ViewBindings.findChildViewById(rootView, R.id.filedate);
            if (filedate != null) {
                id = R.id.filesize;
                TextView filesize = ViewBindings.findChildViewById(rootView, R.id.filesize);
                if (filesize != null) {
                    id = R.id.imagebookmark;
                    ImageView imagebookmark = ViewBindings.findChildViewById(rootView, R.id.imagebookmark);
                    if (imagebookmark != null) {
                        id = R.id.iv_icon;
                        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                        if (ivIcon != null) {
                            id = R.id.iv_icon_shadow;
                            ImageView ivIconShadow = ViewBindings.findChildViewById(rootView, R.id.iv_icon_shadow);
                            if (ivIconShadow != null) {
                                id = R.id.ll_delete;
                                LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
                                if (llDelete != null) {
                                    id = R.id.ll_info;
                                    LinearLayout llInfo = ViewBindings.findChildViewById(rootView, R.id.ll_info);
                                    if (llInfo != null) {
                                        id = R.id.ll_print;
                                        LinearLayout llPrint = ViewBindings.findChildViewById(rootView, R.id.ll_print);
                                        if (llPrint != null) {
                                            id = R.id.ll_rename;
                                            LinearLayout llRename = ViewBindings.findChildViewById(rootView, R.id.ll_rename);
                                            if (llRename != null) {
                                                id = R.id.ll_share;
                                                LinearLayout llShare = ViewBindings.findChildViewById(rootView, R.id.ll_share);
                                                if (llShare != null) {
                                                    id = R.id.mainCell;
                                                    RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, R.id.mainCell);
                                                    if (mainCell != null) {
                                                        id = R.id.mainicon;
                                                        RelativeLayout mainicon = ViewBindings.findChildViewById(rootView, R.id.mainicon);
                                                        if (mainicon != null) {
                                                            id = R.id.middle_lay;
                                                            RelativeLayout middleLay = ViewBindings.findChildViewById(rootView, R.id.middle_lay);
                                                            if (middleLay != null) {
                                                                // The cast needs the layout's root to be a
                                                                // RelativeLayout. Any other root type throws
                                                                // ClassCastException here instead of the
                                                                // NullPointerException below. The arguments must
                                                                // stay in the constructor's parameter order.
                                                                return new MoreOptionsPopupBinding((RelativeLayout) rootView, fileName, filedate, filesize, imagebookmark, ivIcon, ivIconShadow, llDelete, llInfo, llPrint, llRename, llShare, mainCell, mainicon, middleLay);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into the full name, in
        // the form package:id/filesize, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
