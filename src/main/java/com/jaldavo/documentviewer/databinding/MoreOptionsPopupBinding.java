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

/**
 * Typed handles to the views of the more__options_popup layout. bind() builds an instance only
 * when all fourteen child views are found, so no field is ever null afterwards.
 */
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
     * Kept private so callers reach the root only through getRoot(), which the ViewBinding
     * interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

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

    @NonNull
    public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MoreOptionsPopupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false so the inflated root, not the parent, is returned and handed to bind(). When
        // z is true, viewGroup must not be null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.more__options_popup, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MoreOptionsPopupBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that exact view. Lookups run in a fixed order and stop at the first missing view.
        int i = R.id.fileName;
        TextView fileName = (TextView) ViewBindings.findChildViewById(view, R.id.fileName);
        if (fileName != null) {
            i = R.id.filedate;
            TextView filedate = (TextView) ViewBindings.findChildViewById(view, R.id.filedate);
            if (filedate != null) {
                i = R.id.filesize;
                TextView filesize = (TextView) ViewBindings.findChildViewById(view, R.id.filesize);
                if (filesize != null) {
                    i = R.id.imagebookmark;
                    ImageView imagebookmark = (ImageView) ViewBindings.findChildViewById(view, R.id.imagebookmark);
                    if (imagebookmark != null) {
                        i = R.id.iv_icon;
                        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                        if (ivIcon != null) {
                            i = R.id.iv_icon_shadow;
                            ImageView ivIconShadow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_shadow);
                            if (ivIconShadow != null) {
                                i = R.id.ll_delete;
                                LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_delete);
                                if (llDelete != null) {
                                    i = R.id.ll_info;
                                    LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_info);
                                    if (llInfo != null) {
                                        i = R.id.ll_print;
                                        LinearLayout llPrint = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_print);
                                        if (llPrint != null) {
                                            i = R.id.ll_rename;
                                            LinearLayout llRename = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_rename);
                                            if (llRename != null) {
                                                i = R.id.ll_share;
                                                LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_share);
                                                if (llShare != null) {
                                                    i = R.id.mainCell;
                                                    RelativeLayout mainCell = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainCell);
                                                    if (mainCell != null) {
                                                        i = R.id.mainicon;
                                                        RelativeLayout mainicon = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainicon);
                                                        if (mainicon != null) {
                                                            i = R.id.middle_lay;
                                                            RelativeLayout middleLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.middle_lay);
                                                            if (middleLay != null) {
                                                                // The root is cast to RelativeLayout. A layout with
                                                                // another root type fails here with
                                                                // ClassCastException instead of the missing-view
                                                                // message. Each lookup's cast fails the same way if
                                                                // a view with that ID has a different type.
                                                                return new MoreOptionsPopupBinding((RelativeLayout) view, fileName, filedate, filesize, imagebookmark, ivIcon, ivIconShadow, llDelete, llInfo, llPrint, llRename, llShare, mainCell, mainicon, middleLay);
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
        // Reached only when a lookup returned null. getResourceName turns i into the full name, in
        // the form package:id/filesize, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
